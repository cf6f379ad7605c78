package unnamed;

import android.content.DialogInterface;

/**
 * Closes the "install the UnionPay plug-in?" question without installing.
 */
final class PayAlertNegativeListener implements DialogInterface.OnClickListener {
	PayAlertNegativeListener(PayTask2 task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
