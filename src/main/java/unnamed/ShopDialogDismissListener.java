/*
 * Dialog button listener that only dismisses the dialog it is called for. The view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopDialogDismissListener implements DialogInterface.OnClickListener {
	public ShopDialogDismissListener(WeShopUserInfoView view) {

	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
