package unnamed;

import android.content.DialogInterface;

/**
 * Closes the HTML mode's exit dialog without leaving.
 */
final class ExitCancelClickListener implements DialogInterface.OnClickListener {
	private HtmlTouchListener owner;

	ExitCancelClickListener(HtmlTouchListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
