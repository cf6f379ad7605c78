/*
 * The tapped row's index picks the action at the same position in the status's actions list, so
 * the dialog's rows must follow that list's order.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Opens the action picked from a failed status's list.
 */
final class StatusActionListener implements DialogInterface.OnClickListener {
	private Activity activity;
	private LoadResult status;

	StatusActionListener(Activity activity, LoadResult status) {
		this.activity = activity;
		this.status = status;
	}

	public void onClick(DialogInterface dialog, int which) {
		NavigationHelper.open(activity, (ActionItem) status.actions.get(which), null);
	}
}
