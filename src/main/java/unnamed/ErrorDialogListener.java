package unnamed;

import android.content.DialogInterface;

/**
 * The button of the city picker's dialog for a failed city-list reply: closes the dialog. The
 * task is not kept.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {
	ErrorDialogListener(CityListLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
