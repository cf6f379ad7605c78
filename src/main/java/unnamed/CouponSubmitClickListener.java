/*
 * Handles the submit button of the coupon-key dialog: it starts a coupon draw with the entered
 * text, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponSubmitClickListener implements View.OnClickListener {

	private MyCouponActivity activity;

	private EditText inputText;

	private Dialog dialog;

	public CouponSubmitClickListener(MyCouponActivity activity,
			EditText inputText, Dialog dialog) {
		this.activity = activity;
		this.inputText = inputText;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// Empty input skips the draw, but the dialog below is dismissed either way.
		if (this.inputText.getText().length() > 0
				&& !this.inputText.getText().equals("")) {
			MyCouponActivity.drawCoupon(this.activity, this.inputText.getText().toString());
		}
		this.dialog.dismiss();
	}
}
