/*
 * Runs on the UI thread after a failed update check. It closes the options page's progress dialog,
 * then toasts the message from the reply's StatusInfo.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.OptionListActivity;

/**
 * Shows the server's reason the update check failed.
 */
final class UpdateFailRunnable implements Runnable {
	private UpdateCheckRunnable task;
	private UpdateResponse response;

	UpdateFailRunnable(UpdateCheckRunnable task, UpdateResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		OptionListActivity activity = task.host.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		// The message is whatever text the server put in StatusInfo, parsed into response.status.
		Toast.makeText(activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
