package unnamed;

import android.content.DialogInterface;

/**
 * Declines a web page's download.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener parent;

	DownloadCancelListener(ModulePageDownloadListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
