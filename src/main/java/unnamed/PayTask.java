/*
 * Runs a payment request for PaylistActivity as an AsyncTask. In the background it builds the
 * PayGet URL from the action item and pay type and returns the response's success flag. On the UI
 * thread, pay type 1 hands payInfo to PayProcessor with the activity's PayHandler, which later
 * receives the payment result. Pay type 2 passes payInfo to PayCheckHelper.startPay and, on a
 * nonzero return, asks the user about the missing plugin.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3641196.PaylistActivity;
import cn.zhui.client3641196.R;

public final class PayTask extends AsyncTask {

	final PaylistActivity activity;

	private ActionItem action;

	private Context context;
	
	private int payType;

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.requestPay();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// requestPay() never returns null, so this unboxing cannot fail; on false the loading
		// dialog closes and the error toast shows.
		Boolean isSuccess = (Boolean)result;
		if (isSuccess) {
			try {
				// Pay types other than 1 and 2 match no case, so nothing happens here and the
				// loading dialog stays open.
				switch (this.payType) {
					case 1:
						// When pay returns true, the loading dialog is replaced by a
						// paying-message dialog stored on the activity; on false the loading
						// dialog stays.
						if((new PayProcessor()).pay(PaylistActivity.getPayResponse(activity).payInfo, PaylistActivity.getPayHandler(activity), 1, activity))
						{
							this.activity.dismissProgress();
							PaylistActivity.setProgressDialog(activity, ApiClient.showProgress(this.activity, null, this.activity.getString(R.string.paying_order_message), false));						
						}
						break;
					case 2:
						// For pay type 2, the loading dialog closes before startPay, whatever it
						// returns.
						this.activity.dismissProgress();
						String orderInfo = PaylistActivity.getPayResponse(activity).payInfo;
						if (PayCheckHelper.startPay(this.activity, null, null, orderInfo, "00") != 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
							builder.setIcon(R.drawable.dialog_icon).setTitle(R.string.global_tip_title).setMessage(R.string.unionpay_plugin_missing).setPositiveButton(R.string.alertdialog_pitivebutton, new PayPositiveListener(this)).setNegativeButton(R.string.alertdialog_negativebutton, new PayNegativeListener(this));
							builder.create().show();
						}
						break;
				}
			} catch (Exception e) {
				Toast.makeText(this.activity, R.string.paying_error, Toast.LENGTH_SHORT).show();
			}
		} else {
			this.activity.dismissProgress();
			Toast.makeText(this.activity, R.string.paying_error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	public PayTask(PaylistActivity activity, ActionItem action, Context context, int payType) {
		this.activity = activity;
		this.action = action;
		this.context = context;
		this.payType = payType;
	}
	
	/**
	 * Stores the server response on the activity, where onPostExecute and PayHandler read
	 * payInfo and publicKey.
	 */
	private Boolean requestPay() {
		try {
			String payGetURL = AppConfig.getServerUrl(this.context, this.action.serverUrl) + "/pay/PayGet." + AppConfig.pageExtension + "?ActionID=" + this.action.actionId + "&SourceID=" + this.action.sourceId + "&ZID=" + this.action.zid + this.action.extraParams + "&PayType=" + this.payType + "&UIControl=" + this.action.uiControl + AppConfig.getCommonParams(this.context);
			// The fourth argument is true exactly when cacheTime is 0 or more, e.g. -1 gives
			// false; cacheTime is also passed on as is.
			PaylistActivity.setPayResponse(this.activity, new PayResponse(HttpClient.request(this.context, payGetURL, this.action.cacheTime, this.action.cacheTime >= 0, false)));
			return PaylistActivity.getPayResponse(this.activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
