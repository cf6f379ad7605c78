/*
 * Builds a side menu as a dark list of the given items and slides it in or out from the left by
 * its own layout width. toggle starts each slide and gives its end to a slide-in or slide-out
 * listener. The shown and animating flags change only through the static setters, which, like the
 * other static accessors, take the bar so that other classes can reach its private fields.
 */
package cn.zhui.client3641196.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3641196.BaseActivity;
import unnamed.ImageLoader;
import unnamed.MenuItemAdapter;
import unnamed.MenuSlideInListener;
import unnamed.MenuSlideOutListener;
import unnamed.RefreshCallback;

import java.util.ArrayList;

/**
 * The slide menu: the app menu's rows, slid in over the page's left side and out again.
 */
public class BaseMenuBar extends LinearLayout {
	private BaseActivity activity;
	private ImageLoader imageLoader;
	private RefreshCallback refreshListener;
	private boolean menuShown;
	private boolean animating;

	/**
	 * Takes the image loader from the activity once, so the bar and getImageLoader hand out the
	 * activity's loader. The list fills the whole bar on an opaque dark grey background.
	 */
	public BaseMenuBar(BaseActivity activity, ArrayList items) {
		super(activity);
		this.activity = activity;
		this.imageLoader = activity.imageLoader;
		setBackgroundColor(0xFF333333);
		ListView list = new ListView(activity);
		list.setAdapter(new MenuItemAdapter(this, activity, items, ""));
		addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Slides the menu in when hidden and out when shown; ignored while it moves. */
	public void toggle() {
		// While animating is true, every toggle is dropped, so two slides never start on top of
		// each other. Only setAnimating clears the flag.
		if (animating) {
			return;
		}
		// toggle never flips menuShown itself. The direction comes from the value last stored
		// through setMenuShown.
		boolean show = !menuShown;
		activity.slidePanel(show);
		int width = getLayoutParams().width;
		// With a layout width of 240, showing slides from x -240 to 0 and hiding slides from 0 to
		// -240. Both take 300 ms.
		Animation animation = show ? new TranslateAnimation(-width, 0, 0, 0) : new TranslateAnimation(0, -width, 0, 0);
		animation.setDuration(300);
		animation.setAnimationListener(show ? new MenuSlideInListener(this) : new MenuSlideOutListener(this));
		setVisibility(show ? VISIBLE : GONE);
		startAnimation(animation);
	}

	public void setRefreshListener(RefreshCallback listener) {
		refreshListener = listener;
	}

	public static RefreshCallback getRefreshListener(BaseMenuBar bar) {
		return bar.refreshListener;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
	}

	public static boolean isMenuShown(BaseMenuBar bar) {
		return bar.menuShown;
	}
}
