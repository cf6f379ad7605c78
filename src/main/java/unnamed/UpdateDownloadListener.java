package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the latest release's download address in the app that handles it.
 */
final class UpdateDownloadListener implements DialogInterface.OnClickListener {
	private UpdateSuccessRunnable parent;
	private String url;

	UpdateDownloadListener(UpdateSuccessRunnable parent, String url) {
		this.parent = parent;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.task.host.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
