package cn.zhui.client3641196.view;

import android.graphics.Color;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.MyScrollViewTo;
import unnamed.ContentMenuClickListener;
import unnamed.FeedItem;

/**
 * One article whole: title, time and content in a scroll view. The header's More button opens
 * its menu: back to the top, and the original page when the article has one.
 */
public class ContentShowView extends LinearLayout {
	public Menu mMenu;
	public String OrgURL;
	private MyScrollViewTo scrollView;

	public ContentShowView(BaseActivity activity, FeedItem item) {
		super(activity);
		inflate(activity, R.layout.content_show, this);
		scrollView = (MyScrollViewTo) findViewById(R.id.content_scroll);
		((TextView) findViewById(R.id.title)).setText(item.title);
		((TextView) findViewById(R.id.time)).setText(item.time);
		((TextView) findViewById(R.id.label)).setText(item.content);
		OrgURL = item.orgUrl;
		TextView more = new TextView(activity);
		more.setTextColor(Color.WHITE);
		more.setText(R.string.menu_more);
		more.setOnClickListener(new ContentMenuClickListener(this));
		activity.setHeaderTitle(item.title, more);
	}

	/** Fills the menu: back to the top, and the original when there is one. */
	public void reloadMenu(boolean hasOriginal) {
		mMenu.clear();
		mMenu.add(0, 1, 0, R.string.content_top);
		if (hasOriginal) {
			mMenu.add(0, 2, 0, R.string.content_original);
		}
	}

	public static MyScrollViewTo getScrollView(ContentShowView view) {
		return view.scrollView;
	}
}
