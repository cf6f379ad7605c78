/*
 * Shows a content list as a two-column grid fed from a background thread. reload resets to page 1
 * in refresh mode and runs the fetch runnable on a new thread. showPage then puts a fetched result
 * into the item list handed to the grid adapter and notifies it. The scroll, click and pull
 * callbacks and the fetch runnable each receive this view and use the static accessors to reach
 * its private page counters, flags, dialog and pull layout.
 */
package cn.zhui.client3641196.view;

import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.PullRefreshLayout;
import unnamed.ActionItem;
import unnamed.ContentItemClickListener;
import unnamed.ContentListResult;
import unnamed.GridFetchRunnable;
import unnamed.GridImgTxtAdapter;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;
import unnamed.NavigationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A content list as a two-column grid of pictures with titles: the grid's end fetches the next
 * page behind a progress dialog, a pull from the top reloads page 1.
 */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem requestItem;
	private GridView gridView;
	private PullRefreshLayout refreshList;
	private LoadingDialog progressDialog;
	private GridFetchRunnable fetchRunnable;
	private ArrayList items = new ArrayList();
	private GridImgTxtAdapter adapter;
	private int currentPage;
	private int pageCount;
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshMode;
	private String refreshTime = "";

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		requestItem = item;
		gridView = new GridView(activity);
		gridView.setNumColumns(2);
		adapter = new GridImgTxtAdapter(activity, items);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new GridScrollListener(this));
		// Two separate GridLoadCallback instances are made: one for the click listener, one as the
		// pull layout's load callback.
		gridView.setOnItemClickListener(new ContentItemClickListener(activity, new GridLoadCallback(this)));
		refreshList = new PullRefreshLayout(activity, gridView, new GridLoadCallback(this), new GridRefreshCallback(this));
		addView(refreshList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog = LoadingDialog.create(activity);
		fetchRunnable = new GridFetchRunnable(this);
		// The first fetch starts from the constructor, before the view has been added to any
		// parent.
		reload(this);
	}

	/** Fetches page 1 again; its cells replace the grid's. */
	public static void reload(CListGridImgTxtView view) {
		view.currentPage = 1;
		view.lastFirstVisible = -1;
		view.refreshMode = true;
		new Thread(view.fetchRunnable).start();
	}

	/** Shows a fetched page (replacing the cells in refresh mode), or the failure. */
	public static void showPage(CListGridImgTxtView view, ContentListResult data) {
		// The dialog is dismissed first on every path, whether the load succeeded or failed.
		view.progressDialog.dismiss();
		if (data == null || !data.result.success) {
			// A null result shows the local load_failed text, and an unsuccessful result shows its
			// own message. In both cases pageCount, refreshTime and the cells stay as they were.
			NavigationHelper.showMessage(view.activity, data == null ? view.activity.getString(R.string.load_failed) : data.result.message, null);
		} else {
			view.pageCount = data.pageCount;
			view.refreshTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
			// In refresh mode the old cells go first: 10 cells followed by a 6-cell page 1 leaves
			// 6. Outside refresh mode, a 6-cell page added to 10 cells gives 16. refreshMode is
			// not cleared here; it changes only through setRefreshMode or reload.
			if (view.refreshMode) {
				view.items.clear();
			}
			view.items.addAll(data.feedItems);
			view.adapter.notifyDataSetChanged();
		}
		// Runs on both paths, so the pull always ends and loading is cleared even after a failure.
		view.refreshList.onRefreshComplete(view.refreshTime);
		view.loading = false;
	}

	public static ActionItem getRequestItem(CListGridImgTxtView view) {
		return view.requestItem;
	}

	public static GridFetchRunnable getFetchRunnable(CListGridImgTxtView view) {
		return view.fetchRunnable;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static PullRefreshLayout getRefreshList(CListGridImgTxtView view) {
		return view.refreshList;
	}

	public static String getRefreshTime(CListGridImgTxtView view) {
		return view.refreshTime;
	}

	public static int getCurrentPage(CListGridImgTxtView view) {
		return view.currentPage;
	}

	public static void nextPage(CListGridImgTxtView view) {
		// Counts up with no check against pageCount.
		view.currentPage++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int first) {
		view.lastFirstVisible = first;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshMode(CListGridImgTxtView view, boolean refreshMode) {
		view.refreshMode = refreshMode;
	}
}
