/*
 * Handles payment result messages for PaylistActivity on the handler's thread; only messages with
 * what equal to 1 are acted on. The string in msg.obj is parsed for its resultStatus and verified
 * against the public key in the stored pay response. The outcome is an alert or, on status {9000},
 * finishing the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3641196.PaylistActivity;
import cn.zhui.client3641196.R;

public final class PayHandler extends Handler {

	private PaylistActivity activity;

	public PayHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				this.activity.dismissProgress();
				try {
					// status code in the form "{code}" following "resultStatus="
					int istart = result.indexOf("resultStatus=");
					String status = result.substring("resultStatus=".length()
							+ istart,
							result.indexOf("}", istart + "resultStatus="
									.length()) + 1);
					// A verify result of 1 shows the alert and takes priority over the status
					// check.
					if ((new PayResultParser(result))
							.verify(PaylistActivity.getPayResponse(this.activity).publicKey) == 1) {
						ApiClient
								.showAlert(
										this.activity,
										this.activity.getString(R.string.global_tip_title),
										this.activity
												.getResources()
												.getString(2131165416),
										android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						this.activity.setResult(this.activity.actionItem.uiControl);
						this.activity.finish();
					} else {
						// Other statuses look up a string resource named alpay_error_ plus the
						// status without braces, so "{42}" gives alpay_error_42; a missing
						// resource throws and falls to the catch below.
						ApiClient
								.showAlert(
										this.activity,
										this.activity.getString(R.string.global_tip_title),
										this.activity
												.getString(this.activity
														.getResources()
														.getIdentifier(
																"alpay_error_"
																		+ status
																				.substring(
																						1,
																						status.length() - 1),
																"string",
																this.activity
																		.getPackageName())),
										2130837752);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any parsing or lookup failure shows the raw result text instead.
					ApiClient.showAlert(this.activity,
							this.activity.getString(R.string.global_tip_title),
							result, 2130837752);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
