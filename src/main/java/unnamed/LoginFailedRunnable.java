package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message when a log-in with name and password is refused; the page stays.
 */
final class LoginFailedRunnable implements Runnable {
	private LoginTask task;
	private LoginResult result;

	LoginFailedRunnable(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(task.listener.view.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
