/*
 * A dialog button listener that closes the dialog it belongs to, whatever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the HTML mode's JavaScript alert.
 */
final class JsAlertDismissClickListener implements DialogInterface.OnClickListener {
	private FileChooserChromeClient owner;

	JsAlertDismissClickListener(FileChooserChromeClient owner) {
		this.owner = owner;
	}

	/**
	 * The button index is ignored, so every button only dismisses.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
