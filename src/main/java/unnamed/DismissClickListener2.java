/*
 * Dialog button handler that closes the dialog whichever button was pressed; the constructor
 * ignores the view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopLogisticView;

public final class DismissClickListener2 implements
		DialogInterface.OnClickListener {

	public DismissClickListener2(WeShopLogisticView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
