package unnamed;

import android.content.DialogInterface;

/**
 * The button of the city picker's dialog for a reply without a next level: closes the dialog.
 * The task is not kept.
 */
final class ResultDialogListener implements DialogInterface.OnClickListener {
	ResultDialogListener(CityListLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
