/*
 * Dialog button listener that only dismisses its dialog; the latest-list view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {

	public DismissDialogListener3(WeShopMessageLastListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
