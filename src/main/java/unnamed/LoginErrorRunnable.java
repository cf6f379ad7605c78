package unnamed;

import android.widget.Toast;

/**
 * Shows the load-failure text when a log-in with name and password could not reach the server.
 */
final class LoginErrorRunnable implements Runnable {
	private LoginTask task;
	private Exception exception;

	LoginErrorRunnable(LoginTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		exception.printStackTrace();
		Toast.makeText(task.listener.view.activity, 2131165199, Toast.LENGTH_SHORT).show();
	}
}
