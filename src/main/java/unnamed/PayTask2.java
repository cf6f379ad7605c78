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
		boolean bIsOK = result;
		if (bIsOK) {
			try {
				ActionItem ai = new ActionItem();
				switch (payType) {
				case 1:

					PayProcessor pp = new PayProcessor();
					String orderStr = WeShopPayActivity.getPayResponse(activity).payInfo;
					if (pp.pay(orderStr, WeShopPayActivity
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
					String orderStr2 = WeShopPayActivity.getPayResponse(activity).payInfo;
					int i = PayCheckHelper.startPay(activity, null, null,
							orderStr2, "00");
					if (i != 0) {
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
					ai.actionType = 10;
					ai.url = WeShopPayActivity
							.getPayResponse(activity).payInfo;
					WeShopPayActivity
							.setWaitingPayResult(activity, true);
					NavigationHelper.open(this.context, ai, null);
					break;
				case 4:
					activity.dismissProgressDialog();
					ai.actionType = 10;
					ai.url = WeShopPayActivity
							.getPayResponse(activity).payInfo;
					WeShopPayActivity
							.setWaitingPayResult(activity, true);
					NavigationHelper.open(this.context, ai, null);
					break;
				case 5:
					activity.dismissProgressDialog();
					if (WeShopPayActivity
							.getPayResponse(activity).payInfo != null) {
						String str = WeShopPayActivity
								.getPayResponse(activity).payInfo;				
						String[] str2 = str.split("\\|");
						
						if((str2.length < 3) || str2[2].equals("")){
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

	private long oid;
	private String tids;
	private Context context;

	public PayTask2(WeShopPayActivity a, String tids, long oid,
			Context context, int payType) {
		this.activity = a;
		this.oid = oid;
		this.tids = tids;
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
			WeShopPayActivity activity = this.activity;
			int payType = this.payType;
			String url;
			{
				long oid = this.oid;
				String tids = this.tids;
				Context context = this.context;
				url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay." + AppConfig.pageExtension + "?TID=" + oid + "&TIDs=" + tids + "&PayType=" + payType;
				url += AppConfig.getCommonParams(context);
			}
			
			Context contex = this.context;
			XmlNode xml = HttpClient.request(contex,
					url, 0, true, false);
			PayResponse pr = new PayResponse(xml);
			WeShopPayActivity.setPayResponse(activity, pr);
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
