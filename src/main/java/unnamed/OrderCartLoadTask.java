/*
 * Fetches the cart's checkout page from the server off the UI thread, then shows it in one of
 * three ways chosen by mode. The constructor shows a loading dialog at once, so the task has to be
 * created on the UI thread. onPostExecute always dismisses that dialog. doInBackground builds the
 * request URL from the server address, the action's parameters and the common parameters, and
 * parses the reply into an OrderCartResult. It returns null if anything throws. onPostExecute
 * reports a load failure or the server's status message; otherwise it opens a page activity or
 * embeds a checkout view into the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopOrderCartView;

/**
 * Loads the cart's checkout page (WsOrderCartConfirm, type 251). It then opens the page under
 * "OrderCartInfo" or embeds a WeShopOrderCartView.
 */
public final class OrderCartLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public OrderCartLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCartConfirm." + AppConfig.pageExtension + "?" + actionItem.actionParam + AppConfig.getCommonParams(context);
			return new OrderCartResult(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		OrderCartResult cart = (OrderCartResult) result;
		// A null result means the request or its parsing threw in doInBackground.
		if (cart == null) {
			NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
		} else if (!cart.status.success) {
			NavigationHelper.showMessage((Activity) context, cart.status.message, cart.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("OrderCartInfo", cart);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			if (!actionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Mode 0 starts the page plainly. Any positive mode starts it for a result with
			// request code 60234, which the calling activity's onActivityResult receives.
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			WeShopOrderCartView view = new WeShopOrderCartView(context);
			view.setLayoutParams(layoutParams);
			view.setData((BaseActivity) context, cart);
			container.addView(view);
		}
	}
}
