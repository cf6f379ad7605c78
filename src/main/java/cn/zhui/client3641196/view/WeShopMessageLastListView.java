/*
 * Shows the latest conversations and pages them from a background thread. setData inflates the
 * layout, registers a result listener on the activity and starts a thread running the shared
 * LastListLoadTask. Once the task has stored a LastListResult, finishLoad copies the total page
 * count, clears the loading flag and posts a LastListRenderTask to the activity handler. The
 * adapter, set later through setAdapter, becomes the list's scroll listener, while the
 * AdapterOptions wrap a LastListScrollListener for this view. Page, page count and loading flag
 * live here and are moved through the static helpers.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.AdapterOptions;
import unnamed.DismissDialogListener3;
import unnamed.LastListActivityResultListener;
import unnamed.LastListAdapter;
import unnamed.LastListItem;
import unnamed.LastListLoadTask;
import unnamed.LastListRenderTask;
import unnamed.LastListResult;
import unnamed.LastListScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The latest conversations, 20 a page, the next page loading when the list is scrolled to its
 * end; a chat's return with 60235 reloads them.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	private ListView listView;
	private View footer;
	private LastListAdapter adapter;
	private LastListResult data;
	/**
	 * Rows kept on the view across pages and handed out by getItems.
	 */
	private ArrayList<LastListItem> items = new ArrayList<LastListItem>();
	private AdapterOptions options = new AdapterOptions(new LastListScrollListener(this));
	private LastListLoadTask loadTask = new LastListLoadTask(this);
	/**
	 * The parser reads times down to the minute, and dateFormat writes them back without the year,
	 * as month-day hour:minute.
	 */
	private SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
	/**
	 * Starts at 1. incrementPage moves to the next page, and setPage can set it back.
	 */
	private int page = 1;
	private int pageCount;
	private boolean loading;

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the list and loads its first page. */
	public void setData(BaseActivity activity) {
		this.activity = activity;
		inflate(activity, R.layout.we_shop_message_last_list, this);
		listView = (ListView) findViewById(R.id.list);
		footer = findViewById(R.id.footer);
		// Replaces any result listener the activity already had.
		activity.activityResultListener = new LastListActivityResultListener(this);
		// The first page is fetched off the UI thread, so setData returns before any row shows.
		new Thread(loadTask).start();
	}

	/** Called on the loading thread once a page has arrived: shows it on the UI thread. */
	public static void finishLoad(WeShopMessageLastListView view) {
		// data must be stored through setData(view, result) first; a null data or counter throws
		// here.
		view.pageCount = view.data.counter.totalPages;
		// The flag is cleared on the loading thread before the render is even posted.
		view.loading = false;
		view.activity.handler.post(new LastListRenderTask(view));
	}

	public static void onLoadFailed(WeShopMessageLastListView view, BaseActivity activity, String message) {
		// Hides the footer so no loading row stays visible after a failure.
		view.footer.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.common_warning)
				.setMessage(message == null ? activity.getString(R.string.load_failed) : message)
				.setPositiveButton(R.string.Confirm, new DismissDialogListener3(view)).show();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.activity.handler;
	}

	public static LastListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	/** The adapter is also the list's scroll listener, passing scrolls on to the options'. */
	public static void setAdapter(WeShopMessageLastListView view, LastListAdapter adapter) {
		view.adapter = adapter;
		// listView is only set in setData, so this must come after it.
		view.listView.setOnScrollListener(adapter);
	}

	public static LastListResult getData(WeShopMessageLastListView view) {
		return view.data;
	}

	public static void setData(WeShopMessageLastListView view, LastListResult data) {
		view.data = data;
	}

	public static ArrayList<LastListItem> getItems(WeShopMessageLastListView view) {
		return view.items;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}

	public static View getFooter(WeShopMessageLastListView view) {
		return view.footer;
	}

	public static AdapterOptions getOptions(WeShopMessageLastListView view) {
		return view.options;
	}

	public static LastListLoadTask getLoadTask(WeShopMessageLastListView view) {
		return view.loadTask;
	}

	public static SimpleDateFormat getDateParser(WeShopMessageLastListView view) {
		return view.dateParser;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageLastListView view) {
		return view.dateFormat;
	}

	public static int getPage(WeShopMessageLastListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageLastListView view, int page) {
		view.page = page;
	}

	public static void incrementPage(WeShopMessageLastListView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
	}
}
