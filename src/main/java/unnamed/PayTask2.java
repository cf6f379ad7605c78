/*
 * Fetches payment data for the orders in the background, then hands it on the UI thread to the
 * branch for the chosen pay type. doInBackground builds the WsOrderPay URL with TID, TIDs, PayType
 * and the common params, and parses the XML reply into a PayResponse stored on the activity. It
 * returns false on an exception or an unsuccessful status. onPostExecute reads payInfo from that
 * stored response. Type 1 passes it to PayProcessor and type 2 to PayCheckHelper. Types 3 and 4
 * open it as a URL action, and type 5 launches the Initialize activity with it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayTask2 extends AsyncTask<Object, Object, Boolean> {
	final WeShopPayActivity activity;

	public final void onPostExecute(Boolean result) {
		// result is never null here, because requestPayment always returns true or false.
		if (result) {
			try {
				ActionItem item = new ActionItem();
				switch (payType) {
				case 1:

					PayProcessor processor = new PayProcessor();
					String orderInfo = WeShopPayActivity.getPayResponse(activity).payInfo;
					// The loading dialog is replaced by a new one only when pay() returns true; on
					// false the earlier dialog stays.
					if (processor.pay(orderInfo, WeShopPayActivity
							.getPayHandler(activity), 1, activity)) {
						activity.dismissProgressDialog();
						WeShopPayActivity
								.setProgressDialog(
										activity,
										ApiClient
												.showProgress(
														activity,
														null,
														activity.getString(R.string.str_loading),
														false));
					}
					break;
				case 2:
					activity.dismissProgressDialog();
					String tradeInfo = WeShopPayActivity.getPayResponse(activity).payInfo;
					// A nonzero return from startPay shows a yes/no error dialog whose buttons go
					// to the two PayAlert listeners.
					if (PayCheckHelper.startPay(activity, null, null,
							tradeInfo, "00") != 0) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(
								activity);
						dialog
								.setIcon(R.drawable.ic_launcher)
								.setTitle(R.string.app_name)
								.setMessage(R.string.weixin_err)
								.setPositiveButton(
										R.string.yes,
										new PayAlertPositiveListener(this))
								.setNegativeButton(
										R.string.no,
										new PayAlertNegativeListener(this));
						dialog.create().show();
					}
					break;
					
				case 3:
					activity.dismissProgressDialog();
					// Types 3 and 4 hand an action of type 10 to NavigationHelper with payInfo as
					// its url, after setting the activity's waiting-for-result flag.
					item.actionType = 10;
					item.url = WeShopPayActivity
							.getPayResponse(activity).payInfo;
					WeShopPayActivity
							.setWaitingPayResult(activity, true);
					NavigationHelper.open(this.context, item, null);
					break;
				case 4:
					activity.dismissProgressDialog();
					item.actionType = 10;
					item.url = WeShopPayActivity
							.getPayResponse(activity).payInfo;
					WeShopPayActivity
							.setWaitingPayResult(activity, true);
					NavigationHelper.open(this.context, item, null);
					break;
				case 5:
					activity.dismissProgressDialog();
					if (WeShopPayActivity
							.getPayResponse(activity).payInfo != null) {
						String payInfo = WeShopPayActivity
								.getPayResponse(activity).payInfo;				
						// payInfo is split on '|' and the third field must be present and
						// non-empty. For example, "a|b|" splits to two fields because trailing
						// empty fields are dropped, so it shows the str_mobile_no toast.
						String[] fields = payInfo.split("\\|");
						
						if((fields.length < 3) || fields[2].equals("")){
							Toast.makeText(activity, activity.getResources().getString(R.string.str_mobile_no), Toast.LENGTH_LONG)
							.show();
						}else{
							Intent intent = new Intent(activity, Initialize.class);
							intent
							.putExtra("xml", WeShopPayActivity
									.getPayResponse(activity).payInfo);
							intent.putExtra("istest", "0");
							activity.startActivityForResult(intent, 0);
						}
					} else {
						Toast.makeText(activity, activity.getResources().getString(R.string.pay_no_data),
								Toast.LENGTH_LONG).show();
					}
					break;

				}
			} catch (Exception e) {
				// An exception while handing on the result shows the same time_out toast as a
				// failed request.
				Toast.makeText(activity, R.string.time_out, Toast.LENGTH_SHORT)
						.show();
			}

		} else {
			activity.dismissProgressDialog();
			Toast.makeText(activity, R.string.time_out, Toast.LENGTH_SHORT)
					.show();
		}
		super.onPostExecute(result);
	}

	private int payType;

	private long orderId;
	private String orderIds;
	private Context context;

	public PayTask2(WeShopPayActivity activity, String orderIds, long orderId,
			Context context, int payType) {
		this.activity = activity;
		this.orderId = orderId;
		this.orderIds = orderIds;
		this.context = context;
		this.payType = payType;
	}

	@Override
	protected final Boolean doInBackground(Object[] params) {
		return requestPayment();
	}

	private final Boolean requestPayment() {
		boolean isOK = true;
		try {
			// With orderId 12, orderIds "12,13" and payType 3, the server URL is followed by
			// /weshop/order/WsOrderPay., the page extension and ?TID=12&TIDs=12,13&PayType=3.
			String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay." + AppConfig.pageExtension + "?TID=" + orderId + "&TIDs=" + orderIds + "&PayType=" + payType;
			url += AppConfig.getCommonParams(context);
			XmlNode xml = HttpClient.request(context,
					url, 0, true, false);
			WeShopPayActivity.setPayResponse(activity, new PayResponse(xml));
			// A reply that parses but reports no success returns false, which onPostExecute shows
			// as the time_out toast.
			if (!WeShopPayActivity.getPayResponse(this.activity).status.success) {
				isOK = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isOK = false;
		}
		return isOK;
	}
}
