package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;

/**
 * Shows the load-failure text when a password change could not reach the server.
 */
final class ChangePasswordErrorRunnable implements Runnable {
	private ChangePasswordTask task;
	private Exception exception;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		exception.printStackTrace();
		Toast.makeText(task.owner.owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
	}
}
