/*
 * Shows an order's detail from an OrderDetailResult: a list of its rows through ShopOrderAdapter
 * and a bar with one equal-width button per action. setData builds everything and must run first,
 * because each other member reads the activity it stores. A reload runs OrderDetailLoadTask2 off
 * the main thread, and onDetailLoaded then posts OrderDetailShowRunnable to the activity's handler
 * to show the new result. The static accessors let those helper classes read and replace the
 * page's private state.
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
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailActivityResultHandler;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoadTask2;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailSelectListener;
import unnamed.OrderDetailShowRunnable;
import unnamed.ShopOrderAdapter;

/**
 * An order's detail: its goods rows and summary row, and a button per action on the order. It
 * loads again when a page opened from here returns 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetailResult detailResult;
	private OrderDetailLoadTask2 loadTask;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Can be called again with a new result; the load task and the activity's result listener are
	 * replaced each time.
	 */
	public void setData(BaseActivity activity, OrderDetailResult result) {
		this.activity = activity;
		this.detailResult = result;
		loadTask = new OrderDetailLoadTask2(this);
		activity.activityResultListener = new OrderDetailActivityResultHandler(this);
		// Clears the old layout first, so a repeated call rebuilds the page instead of stacking a
		// second copy under the first.
		removeAllViews();
		inflate(activity, R.layout.we_shop_order_detail, this);
		((ListView) findViewById(R.id.list)).setAdapter(new ShopOrderAdapter(this, activity, result));
		LinearLayout bar = (LinearLayout) findViewById(R.id.order_actions);
		// The index picks the listener: with three actions the buttons get, in order, the action
		// listener, the select listener and the confirm listener.
		for (int i = 0; i < result.actions.size(); i++) {
			ActionItem action = (ActionItem) result.actions.get(i);
			TextView button = (TextView) inflate(activity, R.layout.we_shop_order_action, null);
			button.setText(action.name);
			// the second action is turned off once used; further ones open as they are
			button.setOnClickListener(i == 0 ? new OrderDetailActionListener(this, action)
					: i == 1 ? new OrderDetailSelectListener(this) : new OrderDetailConfirmListener(this, action));
			// Width 0 with weight 1 splits the bar evenly, so three buttons take a third each.
			bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// GONE, not INVISIBLE, so an order without actions leaves no empty strip.
		bar.setVisibility(result.actions.size() > 0 ? VISIBLE : GONE);
	}

	/** Called on the loading thread once the detail has come again. */
	public void onDetailLoaded() {
		// Runs off the handler's thread, so the view update is handed to the activity's handler
		// instead of touching views here.
		activity.handler.post(new OrderDetailShowRunnable(this));
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.notice).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDismissListener(page)).show();
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.activity.handler;
	}

	public static OrderDetailResult getDetailResult(WeShopOrderDetailPage page) {
		return page.detailResult;
	}

	public static void setDetailResult(WeShopOrderDetailPage page, OrderDetailResult result) {
		page.detailResult = result;
	}

	/**
	 * The same task instance is returned until the next setData, typed as Runnable so a caller can
	 * start it on a thread.
	 */
	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}
}
