package unnamed;

import android.widget.Toast;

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
		Toast.makeText(task.owner.owner.activity, 2131165199, Toast.LENGTH_SHORT).show();
	}
}
