/*
 * Runs on the UI thread after a successful update check. It closes the options page's progress
 * dialog, then shows a dialog titled with the update option and holding the prepared message. Its
 * download button hands downloadUrl to UpdateDownloadListener, and its cancel button only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

/**
 * Shows the versions and package size, with a button to download the latest release.
 */
final class UpdateSuccessRunnable implements Runnable {
	/**
	 * Package-visible so that UpdateDownloadListener can reach the activity through
	 * task.host.owner.
	 */
	final UpdateCheckRunnable task;
	private String message;
	private String downloadUrl;

	UpdateSuccessRunnable(UpdateCheckRunnable task, String message, String downloadUrl) {
		this.task = task;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		OptionListActivity activity = task.host.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setTitle(R.string.options_update).setMessage(message)
				.setPositiveButton(R.string.app_update_download, new UpdateDownloadListener(this, downloadUrl))
				.setNegativeButton(R.string.common_cancel, null).show();
	}
}
