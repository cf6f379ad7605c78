package unnamed;

import android.content.DialogInterface;

/**
 * Closes the "install the UnionPay plug-in?" question without installing.
 */
final class PayNegativeListener implements DialogInterface.OnClickListener {
	PayNegativeListener(PayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
