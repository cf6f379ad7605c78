package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

/**
 * Shows the general load failure when the update check could not be made.
 */
final class UpdateErrorRunnable implements Runnable {
	private UpdateCheckRunnable task;

	UpdateErrorRunnable(UpdateCheckRunnable task, Exception error) {
		this.task = task;
	}

	public final void run() {
		OptionListActivity activity = task.host.owner.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		Toast.makeText(activity, activity.getString(R.string.load_failed), Toast.LENGTH_LONG).show();
	}
}
