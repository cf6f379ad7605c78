/*
 * Closes a web page's download prompt without starting anything; the listener passed in is only
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Declines a web page's download.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	private android.webkit.DownloadListener parent;

	DownloadCancelListener(android.webkit.DownloadListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
