package unnamed;

import android.content.DialogInterface;

/**
 * The button of the address detail's save-failure dialog: closes the dialog. The task is not kept.
 */
final class DialogCloser implements DialogInterface.OnClickListener {
	DialogCloser(MessageDialogTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
