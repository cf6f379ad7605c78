/*
 * Dialog button handler that dismisses the clicked dialog. The submit view argument is dropped.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class SubmitDialogDismissListener implements DialogInterface.OnClickListener {
	public SubmitDialogDismissListener(WeShopOrderSubmitView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
