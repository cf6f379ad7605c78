package cn.zhui.client3641196.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.DynamicListFooter;
import unnamed.DynamicLoadMoreTask;
import unnamed.DynamicRefreshTask;
import unnamed.DynamicReloadTask;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicItemClickListener;
import unnamed.FriendDynamicResult;
import unnamed.RefreshCallback;
import unnamed.ScrollStateListener;

import java.util.ArrayList;

/**
 * The friends' feed (262): the cards of the people the user follows, 20 a page. Scrolling to its
 * end loads the next page; the slide menu's refresh loads page 1 again; a tap opens the post.
 */
public class WeShopFriendDynamicView extends LinearLayout implements RefreshCallback, ScrollStateListener {
	private BaseActivity activity;
	private Handler handler;
	private ArrayList items;
	private FriendDynamicAdapter adapter;
	private DynamicListFooter footer;
	private int page;
	private int totalPages;
	private boolean loading;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the first page the loader fetched. */
	public void bindData(BaseActivity activity, FriendDynamicResult result) {
		this.activity = activity;
		handler = activity.handler;
		items = result.items;
		page = result.paging.page;
		totalPages = result.paging.pageCount;
		ListView list = new ListView(activity);
		footer = new DynamicListFooter(activity);
		footer.noMore = page == totalPages;
		list.addFooterView(footer, null, false);
		adapter = new FriendDynamicAdapter(this, activity, items);
		list.setAdapter(adapter);
		list.setOnScrollListener(adapter);
		list.setOnItemClickListener(new FriendDynamicItemClickListener(activity));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setRefreshListener(this);
		finishLoading(this);
	}

	/** Loads page 1 again unless a load is under way. */
	public void refresh() {
		if (!loading) {
			loading = true;
			footer.setText(R.string.loading);
			new Thread(new DynamicRefreshTask(this)).start();
		}
	}

	/** At the list's end, loads the next page; once the last is in, only ends the loading. */
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loading) {
			loading = true;
			if (footer.noMore) {
				handler.post(new DynamicReloadTask(this));
			} else {
				page++;
				footer.setText(R.string.loading);
				new Thread(new DynamicLoadMoreTask(this)).start();
			}
		}
	}

	/** Ends a load: the footer says whether more pages follow. */
	public static void finishLoading(WeShopFriendDynamicView view) {
		view.loading = false;
		view.footer.setText(view.footer.noMore ? R.string.feed_no_more : R.string.feed_more);
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) { return view.activity; }
	public static Handler getHandler(WeShopFriendDynamicView view) { return view.handler; }
	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) { return view.adapter; }
	public static DynamicListFooter getFooter(WeShopFriendDynamicView view) { return view.footer; }
	public static ArrayList getItems(WeShopFriendDynamicView view) { return view.items; }
	public static void setItems(WeShopFriendDynamicView view, ArrayList items) { view.items = items; }
	public static int getPage(WeShopFriendDynamicView view) { return view.page; }
	public static void setPage(WeShopFriendDynamicView view, int page) { view.page = page; }
	public static int getTotalPages(WeShopFriendDynamicView view) { return view.totalPages; }
	public static void setTotalPages(WeShopFriendDynamicView view, int totalPages) { view.totalPages = totalPages; }
}
