package cn.zhui.client3641196.view;

import android.content.Context;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.component.PagedListView;
import unnamed.ActionItem;
import unnamed.AdapterOptions;
import unnamed.CartItem;
import unnamed.CouponListResponse;
import unnamed.CouponMoreTask;
import unnamed.CouponPageAdapter;
import unnamed.ScrollStateListener;

import java.util.ArrayList;

/**
 * The coupon list page (type 237, loaded by CouponLoadTask): the user's coupons that the action's
 * param names, 20 a page, the next page loading at the list's end.
 */
public class MListView extends PagedListView implements ScrollStateListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ArrayList<CartItem> coupons = new ArrayList<CartItem>();
	private CouponPageAdapter adapter;
	private int page;
	private boolean loading;

	public MListView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, ActionItem item, CouponListResponse result) {
		this.activity = activity;
		this.actionItem = item;
		adapter = new CouponPageAdapter(activity, new AdapterOptions(this), coupons);
		addPage(this, result);
		setAdapter(adapter);
	}

	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !isLastPage && !loading) {
			loading = true;
			new CouponMoreTask(this).execute();
		}
	}

	/** Adds a loaded page's coupons; a failed load (null) is tried again at the next scroll. */
	public static void addPage(MListView view, CouponListResponse result) {
		view.loading = false;
		if (result != null && result.status.success) {
			view.page = result.pageInfo == null ? view.page + 1 : result.pageInfo.currentPage;
			view.isLastPage = result.pageInfo == null || view.page >= result.pageInfo.pageCount;
			view.coupons.addAll(result.coupons);
			view.adapter.notifyDataSetChanged();
		}
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(MListView view) {
		return view.actionItem;
	}

	public static int getPage(MListView view) {
		return view.page;
	}
}
