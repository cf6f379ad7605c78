package cn.zhui.client3641196;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client3641196.component.PagedListView;
import unnamed.ActionItem;
import unnamed.CartItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponKeyClickListener;
import unnamed.CouponAcceptTask;
import unnamed.CouponDrawTask;
import unnamed.CouponListAdapter;
import unnamed.CouponListLoader;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoader;
import unnamed.CouponRefreshHandler;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponRejectTask;
import unnamed.CouponReloadRunnable;
import unnamed.CouponSubmitClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.DialogDismissClickListener2;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * My coupons (type 236): the user's coupons, all at once when the action's param has ft=-2, else
 * 20 a page with the next page loading at the list's end, the coupons offered to the user after
 * them. A row shows a coupon, one no longer usable, or an offer to accept or decline; tapping a
 * coupon opens its action. The header's button redeems a coupon key; with no coupons the empty
 * view shows instead of the list.
 */
public class MyCouponActivity extends Activity implements AbsListView.OnScrollListener {
	private Handler handler = new Handler();
	private CouponRefreshHandler refreshHandler;
	private PagedListView listView;
	private View emptyView;
	private LoadingDialog progressDialog;
	private boolean showAll;
	private ArrayList<CartItem> availableCoupons;
	private ArrayList<CartItem> coupons;
	private CouponListResponse pageResponse;
	private int currentPage = 1;
	private int pageCount;
	private boolean loading = true;
	private CouponListAdapter adapter;
	private ArrayList<CartItem> adapterCoupons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		showAll = item != null && item.actionParam.contains("ft=-2");
		refreshHandler = new CouponRefreshHandler(this);
		progressDialog = LoadingDialog.create(this);
		listView = (PagedListView) findViewById(R.id.coupon_list);
		emptyView = findViewById(R.id.coupon_empty);
		// the list's first row is the hint, so a coupon's row is one after its index
		TextView hint = new TextView(this);
		hint.setText(R.string.coupon_list_hint);
		listView.addHeaderView(hint, null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnScrollListener(this);
		findViewById(R.id.coupon_redeem).setOnClickListener(new CouponKeyClickListener(this));
		handler.post(new CouponReloadRunnable(this));
	}

	/** At the list's end, loads the next page unless all are shown, the last is in or one loads. */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!showAll && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !listView.isLastPage && !loading) {
			currentPage++;
			loadData(this);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** Loads the list: everything, or the current page. */
	public static void loadData(MyCouponActivity activity) {
		activity.loading = true;
		new Thread(activity.showAll ? new CouponListLoader(activity) : new CouponPageLoader(activity)).start();
	}

	/** Loads the list again from its first page, e.g. after a coupon was taken or declined. */
	public static void refreshCoupons(MyCouponActivity activity) {
		activity.currentPage = 1;
		activity.handler.post(new CouponRefreshRunnable(activity));
	}

	/** Shows the loaded pages: a new list gets a new adapter, a longer one is redrawn. */
	public static void refreshList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		if (activity.adapter == null || activity.adapterCoupons != activity.coupons) {
			activity.adapterCoupons = activity.coupons;
			activity.adapter = new CouponListAdapter(activity, activity, activity.coupons);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		activity.loading = false;
	}

	/** Asks for a coupon key; OK redeems it. */
	public static void showKeyDialog(MyCouponActivity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_redeem);
		dialog.setContentView(R.layout.coupon_key_dialog);
		dialog.findViewById(R.id.coupon_key_ok).setOnClickListener(new CouponSubmitClickListener(activity, (EditText) dialog.findViewById(R.id.coupon_key), dialog));
		dialog.findViewById(R.id.coupon_key_cancel).setOnClickListener(new DialogDismissClickListener2(activity, dialog));
		dialog.show();
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		activity.progressDialog.show();
		new Thread(new CouponDrawTask(activity, key)).start();
	}

	/** Shows the coupon a key gave; closing it loads the list again. */
	public static void showDrawnCoupon(MyCouponActivity activity, CartItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_redeem);
		dialog.setContentView(R.layout.coupon_drawn_dialog);
		((TextView) dialog.findViewById(R.id.coupon_drawn_text)).setText(activity.getString(R.string.coupon_drawn, coupon.title));
		dialog.findViewById(R.id.coupon_drawn_ok).setOnClickListener(new DialogDismissClickListener(activity, dialog));
		dialog.show();
	}

	/** An offer's first button: takes the offered coupon (logId is the offer's id). */
	public static void acceptCoupon(MyCouponActivity activity, int logId) {
		new Thread(new CouponAcceptTask(activity, logId)).start();
	}

	/** An offer's second button: declines the offered coupon. */
	public static void rejectCoupon(MyCouponActivity activity, int logId) {
		new Thread(new CouponRejectTask(activity, logId)).start();
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static CouponRefreshHandler getRefreshHandler(MyCouponActivity activity) {
		return activity.refreshHandler;
	}

	public static PagedListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static ArrayList<CartItem> getAvailableCoupons(MyCouponActivity activity) {
		return activity.availableCoupons;
	}

	public static void setAvailableCoupons(MyCouponActivity activity, ArrayList<CartItem> coupons) {
		activity.availableCoupons = coupons;
	}

	/** The coupons the list shows: all of them, or the pages loaded. */
	public static ArrayList<CartItem> getCoupons(MyCouponActivity activity) {
		return activity.showAll ? activity.availableCoupons : activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList<CartItem> coupons) {
		activity.coupons = coupons;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
