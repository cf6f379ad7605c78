/*
 * Dialog button handler that only dismisses the dialog; the constructor does not keep the activity
 * passed to it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.WeShopPayActivity;

public final class CancelClickListener implements
		DialogInterface.OnClickListener {
	
	public CancelClickListener(WeShopPayActivity activity) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
