package cn.zhui.client3641196.component;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import unnamed.DensityUtil;
import unnamed.LoadCallback;
import unnamed.RefreshCallback;

/**
 * A list or grid that is pulled down from its top to reload: a pull past the mark tells the
 * LoadCallback, a shorter one the RefreshCallback; the header says the state and, once the reload
 * is done, when it was.
 */
public class PullRefreshLayout extends LinearLayout {
	private TextView header;
	private View content;
	private LoadCallback loadCallback;
	private RefreshCallback refreshCallback;
	private float startY;

	public PullRefreshLayout(Context context, View content, LoadCallback loadCallback, RefreshCallback refreshCallback) {
		super(context);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.content = content;
		this.loadCallback = loadCallback;
		this.refreshCallback = refreshCallback;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startY = event.getY();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - startY > DensityUtil.dip2px(getContext(), 10)
				&& !content.canScrollVertically(-1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean past = event.getY() - startY > DensityUtil.dip2px(getContext(), 60);
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			header.setVisibility(VISIBLE);
			header.setText(past ? R.string.pull_refresh_release : R.string.pull_refresh_pull);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (past) {
				header.setText(R.string.pull_refresh_loading);
				loadCallback.onLoad();
			} else {
				refreshCallback.refresh();
			}
		}
		return true;
	}

	/** Ends the pull: the header goes, keeping the time of this reload. */
	public void onRefreshComplete(String time) {
		header.setText(getContext().getString(R.string.pull_refresh_time, time));
		header.setVisibility(GONE);
	}
}
