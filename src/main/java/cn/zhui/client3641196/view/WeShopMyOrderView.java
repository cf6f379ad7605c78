/*
 * Shows a filtered list of the user's orders. setData inflates the layout, sets the hint and two
 * home links, gives the list its empty view, prepares the scroll options and load task, and
 * registers a result listener. It then renders the first result by running MyOrderRefreshRunnable
 * directly. Later pages come through onOrdersLoaded, which copies the page count from the stored
 * result and posts the same runnable to the activity handler. showOrder opens an order's detail
 * through NavigationHelper, and the static helpers let other code read and move the paging state,
 * the adapter and the result.
 */
package cn.zhui.client3641196.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ActionItem;
import unnamed.AdapterOptions;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderDismissListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.MyOrderHomeClickListener2;
import unnamed.MyOrderLoadTask2;
import unnamed.MyOrderRefreshRunnable;
import unnamed.MyOrderResult;
import unnamed.MyOrderResultListener;
import unnamed.MyOrderScrollListener;
import unnamed.NavigationHelper;
import unnamed.OrderInfo;

import java.util.ArrayList;

/**
 * My orders for a filter: the filter's hint, a row per order with its actions, the next page when
 * the list is scrolled to its end, and a reload from the first page when a page opened from here
 * returns 60235.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	private MyOrderResult orderResult;
	/**
	 * Untyped list, so nothing in this class checks what it holds.
	 */
	private ArrayList orders = new ArrayList();
	private MyOrderAdapter adapter;
	private AdapterOptions adapterOptions;
	private ListView listView;
	private View footerView;
	/**
	 * Built in setData, so getLoadTask returns null before then.
	 */
	private MyOrderLoadTask2 loadTask;
	/** What a confirmed row action adds to its query: nothing from this list. */
	private String actionTarget = "";
	/**
	 * Starts at 1. setPageIndex can set it back, and incrementPage moves it on.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * -1 marks that no row position has been recorded yet, below any real position from 0 up.
	 */
	private int currentPage = -1;
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, MyOrderResult result, String hint, String actionParam) {
		this.activity = activity;
		inflate(activity, R.layout.we_shop_my_order, this);
		TextView hintView = (TextView) findViewById(R.id.order_hint);
		hintView.setText(hint);
		// Only a null hint hides the row; an empty string still leaves it visible.
		hintView.setVisibility(hint == null ? GONE : VISIBLE);
		findViewById(R.id.order_home).setOnClickListener(new MyOrderHomeClickListener(this));
		findViewById(R.id.order_go_home).setOnClickListener(new MyOrderHomeClickListener2(this));
		listView = (ListView) findViewById(R.id.list);
		// The list shows this view in its place whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty));
		footerView = findViewById(R.id.order_footer);
		adapterOptions = new AdapterOptions(new MyOrderScrollListener(this));
		loadTask = new MyOrderLoadTask2(this);
		// Replaces any result listener the activity already had.
		activity.activityResultListener = new MyOrderResultListener(this);
		orderResult = result;
		// pageCount is taken from the first result before it is rendered.
		pageCount = result.pageCount;
		// run() is called directly, not posted, so the first render happens on setData's own
		// thread before it returns.
		new MyOrderRefreshRunnable(this).run();
	}

	/** Opens the order's detail. */
	public void showOrder(OrderInfo info) {
		ActionItem item = new ActionItem();
		item.actionType = 233;
		item.actionParam = info.queryString;
		// The item carries only the order's query string as its parameter, together with type 233.
		NavigationHelper.open(activity, item, null);
	}

	/** Called on the loading thread once a page has come: shows it on the UI thread. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// Reads the count from whatever orderResult holds now, so the new result must be stored
		// through setOrderResult before this runs.
		view.pageCount = view.orderResult.pageCount;
		// Posting moves the refresh onto the handler's thread.
		view.activity.handler.post(new MyOrderRefreshRunnable(view));
	}

	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.ok, new MyOrderDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMyOrderView view) {
		return view.activity.handler;
	}

	public static MyOrderResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, MyOrderResult result) {
		view.orderResult = result;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	/** The adapter also hears the list's scrolling. */
	public static void setOrderAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
		// listView is null until setData runs, so this must come after it; it replaces any earlier
		// scroll listener.
		view.listView.setOnScrollListener(adapter);
	}

	public static AdapterOptions getAdapterOptions(WeShopMyOrderView view) {
		return view.adapterOptions;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getFooterView(WeShopMyOrderView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static String getActionTarget(WeShopMyOrderView view) {
		return view.actionTarget;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPageIndex(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static void incrementPage(WeShopMyOrderView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	/** The last row position a page load was started from. */
	public static int getCurrentPage(WeShopMyOrderView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopMyOrderView view, int position) {
		view.currentPage = position;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}
}
