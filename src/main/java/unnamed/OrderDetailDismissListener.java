/*
 * Dialog button handler that dismisses the dialog it was clicked in. The page argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements DialogInterface.OnClickListener {
	public OrderDetailDismissListener(WeShopOrderDetailPage page) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
