/*
 * Pages a content list from a background thread into the UI. reload resets to page 1 in refresh
 * mode and starts the fetch runnable on a new thread. showListData then reads the result stored by
 * setListData and posts the merge to the UI handler. A failure goes to handleFailure, which hides
 * the footer and ends the pull. The static getters and setters take the view, so the fetch, update
 * and callback classes can read and change its private state: page numbers, row lists, and the
 * loading and refresh flags.
 */
package cn.zhui.client3641196.view;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.PullRefreshLayout;
import unnamed.ActionItem;
import unnamed.ContentItemClickListener;
import unnamed.ContentListResult;
import unnamed.FullViewFetchRunnable;
import unnamed.FullViewLoadCallback;
import unnamed.FullViewRefreshCallback;
import unnamed.FullViewRetryCallback;
import unnamed.FullViewUpdateRunnable;
import unnamed.LoadResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A content list (feed or forum rows) a page at a time: the list's end fetches the next page
 * with the footer showing, a pull from the top reloads page 1, and a failed page shows the
 * server's message as the only row.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity hostActivity;
	private ActionItem requestItem;
	private String requestParams;
	private int listStyle;
	private ListView listView;
	private PullRefreshLayout refreshList;
	private View footerView;
	private Handler uiHandler = new Handler();
	private FullViewFetchRunnable fetchRunnable;
	private ContentListResult listData;
	/**
	 * Rows kept across pages, with feed rows and forum rows in separate lists. Other classes reach
	 * them through getFeedItems and getForumItems.
	 */
	private ArrayList feedItems = new ArrayList();
	private ArrayList forumItems = new ArrayList();
	private int currentPage;
	private int pageCount;
	/**
	 * -1 means no first visible position has been recorded; reload puts it back to -1.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshMode;
	private boolean initialLoad = true;
	/**
	 * Time the last page arrived, as HH:mm:ss. It is empty until the first page arrives and is
	 * handed to the pull layout whenever a pull ends.
	 */
	private String refreshTime = "";

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		hostActivity = activity;
		requestItem = item;
		requestParams = item.extraParams;
		listStyle = item.uiControl;
		listView = new ListView(activity);
		listView.setOnItemClickListener(new ContentItemClickListener(activity, new FullViewRetryCallback(this)));
		refreshList = new PullRefreshLayout(activity, listView, new FullViewLoadCallback(this), new FullViewRefreshCallback(this));
		// A height of 0 with weight 1 gives the pull layout all the height the footer leaves.
		addView(refreshList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = inflate(activity, R.layout.list_footer, null);
		footerView.setVisibility(GONE);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		fetchRunnable = new FullViewFetchRunnable(this);
		// The first fetch starts from the constructor, so fetching begins before the view has been
		// added to any parent.
		reload(this);
	}

	/** Fetches page 1 again; its rows replace the list's. */
	public static void reload(CListFullView view) {
		view.currentPage = 1;
		view.lastFirstVisible = -1;
		view.refreshMode = true;
		// Each call starts a new thread on the same runnable instance. reload itself checks no
		// loading flag.
		new Thread(view.fetchRunnable).start();
	}

	/** From the fetch thread: the page arrived, merge it on the UI thread. */
	public static void showListData(CListFullView view) {
		// Reads listData, so setListData must already hold the fetched result. pageCount and
		// refreshTime are written on the calling thread, and the merge runs later on the UI
		// thread. For example, a page arriving at 14:05:09 stamps "14:05:09".
		view.pageCount = view.listData.pageCount;
		view.refreshTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
		view.uiHandler.post(new FullViewUpdateRunnable(view));
	}

	/** A failed page: the footer goes and the pull ends. */
	public void handleFailure(LoadResult result) {
		footerView.setVisibility(GONE);
		// After a failure the pull ends with the previous refreshTime, or with an empty string if
		// no page has arrived yet.
		finishRefresh(this);
	}

	public static void finishRefresh(CListFullView view) {
		view.refreshList.onRefreshComplete(view.refreshTime);
	}

	public static void nextPage(CListFullView view) {
		// Only counts up; no check against pageCount happens here.
		view.currentPage++;
	}

	public static BaseActivity getHostActivity(CListFullView view) {
		return view.hostActivity;
	}

	public static ActionItem getRequestItem(CListFullView view) {
		return view.requestItem;
	}

	public static String getRequestParams(CListFullView view) {
		return view.requestParams;
	}

	public static int getListStyle(CListFullView view) {
		return view.listStyle;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getFooterView(CListFullView view) {
		return view.footerView;
	}

	public static Handler getUiHandler(CListFullView view) {
		return view.uiHandler;
	}

	public static FullViewFetchRunnable getFetchRunnable(CListFullView view) {
		return view.fetchRunnable;
	}

	public static ContentListResult getListData(CListFullView view) {
		return view.listData;
	}

	public static void setListData(CListFullView view, ContentListResult data) {
		view.listData = data;
	}

	public static ArrayList getFeedItems(CListFullView view) {
		return view.feedItems;
	}

	public static ArrayList getForumItems(CListFullView view) {
		return view.forumItems;
	}

	public static int getCurrentPage(CListFullView view) {
		return view.currentPage;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListFullView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshMode(CListFullView view) {
		return view.refreshMode;
	}

	public static void setRefreshMode(CListFullView view, boolean refreshMode) {
		view.refreshMode = refreshMode;
	}

	public static void setInitialLoad(CListFullView view, boolean initialLoad) {
		view.initialLoad = initialLoad;
	}
}
