/*
 * Click handler that dismisses the dialog given at construction. The owner view argument is not
 * stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class DialogCloseListener implements View.OnClickListener {
	private Dialog dialog;

	public DialogCloseListener(WeShopOrderSubmitView owner, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
