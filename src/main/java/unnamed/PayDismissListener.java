/*
 * Dialog button handler for the payment screen: it closes the dialog, sets the activity's result
 * code to the action item's uiControl and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {

	private PaylistActivity activity;
	
	public PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// PayHandler sets the same result code when it finishes the screen on status {9000}.
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
	}
}
