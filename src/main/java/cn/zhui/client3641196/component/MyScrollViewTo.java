package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollToHandler;

/**
 * A scroll view that scrolls itself back to its top in steps, driven by its ScrollToHandler.
 */
public class MyScrollViewTo extends ScrollView {
	private ScrollToHandler handler = new ScrollToHandler(this);
	private int offset;
	private int step;
	private boolean scrolling;

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts the steps from where it is now to the top. */
	public void scrollToTop() {
		offset = getScrollY();
		step = -Math.max(1, offset / 20);
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset) {
		view.offset = offset;
	}

	public static void addToOffset(MyScrollViewTo view, int delta) {
		view.offset += delta;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}

	public static MyScrollViewTo getScrollTarget(MyScrollViewTo view) {
		return view;
	}
}
