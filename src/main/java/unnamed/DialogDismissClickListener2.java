/*
 * Closes the dialog it was built with whenever the bound view is clicked, and does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

public final class DialogDismissClickListener2 implements View.OnClickListener {

	private Dialog dialog;
	
	public DialogDismissClickListener2(MyCouponActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
