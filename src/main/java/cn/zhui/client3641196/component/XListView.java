/*
 * Wraps a ListFooterView and a LoadCallback. Pulls and footer taps both go through startLoadMore,
 * which ignores calls while pull loading is off or a load is running, so the callback fires once
 * per load until stopLoadMore.
 */
package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.ListFooterView;
import unnamed.ListViewClickListener;
import unnamed.LoadCallback;

/**
 * A list whose footer loads more: a tap on the footer, or pulling the list's end up past 50
 * pixels (the footer then says to release), starts the load, shown as progress until
 * stopLoadMore. Footer states: 0 hidden, 1 release to load, 2 loading, 3 load more.
 */
public class XListView extends ListView {
	private ListFooterView footer;
	private LoadCallback loadCallback;
	private boolean pullLoadEnabled;
	private boolean loadingMore;
	private float lastY;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footer = new ListFooterView(this, context);
		footer.setOnClickListener(new ListViewClickListener(this));
		addFooterView(footer);
		// Starts disabled, with the footer collapsed in state 0, until setPullLoadEnable(true) is
		// called.
		setPullLoadEnable(false);
	}

	public void setLoadCallback(LoadCallback callback) {
		loadCallback = callback;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			footer.expand();
			footer.setState(3);
		} else {
			footer.collapse();
			footer.setState(0);
		}
	}

	public void startLoadMore() {
		if (!pullLoadEnabled || loadingMore) {
			return;
		}
		// Set before the callback runs, so a repeat call from inside onLoad returns early.
		loadingMore = true;
		footer.setState(2);
		if (loadCallback != null) {
			loadCallback.onLoad();
		}
	}

	public void stopLoadMore() {
		loadingMore = false;
		footer.setState(3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = event.getRawY() - lastY;
			lastY = event.getRawY();
			// Only at the list's end, and only while the finger moves up (dy < 0) or the footer is
			// already pulled. For example, a margin of 40 and a 15 px upward move give dy -15 and
			// a margin of 55, which is above 50, so the footer shows state 1.
			if (pullLoadEnabled && !loadingMore && getLastVisiblePosition() == getCount() - 1 && (dy < 0 || footer.getBottomMargin() > 0)) {
				int margin = footer.getBottomMargin() - (int) dy;
				footer.setBottomMargin(margin);
				footer.setState(margin > 50 ? 1 : 3);
			}
		} else {
			// Any other action, such as up or cancel, starts the load if the footer was released
			// past 50, and the margin always returns to 0.
			if (footer.getBottomMargin() > 50) {
				startLoadMore();
			}
			footer.setBottomMargin(0);
		}
		return super.onTouchEvent(event);
	}
}
