/*
 * Runs on the activity's handler after a failed or throwing logout: it shows the logout error
 * toast, then closes the progress dialog opened when logout began.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

final class LogoutFailRunnable implements Runnable {

	private LogoutRunnable task;

	LogoutFailRunnable(LogoutRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(task.host.host.owner.activity,
				task.host.host.owner.activity.getString(R.string.logout_info_error), Toast.LENGTH_SHORT)
				.show();
		OptionListActivity.getProgressDialog(task.host.host.owner.activity).dismiss();
	}
}
