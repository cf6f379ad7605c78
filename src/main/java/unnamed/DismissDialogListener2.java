/*
 * Dialog button listener that only dismisses its dialog; the history list view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

	public DismissDialogListener2(WeShopMessageHistroyListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
