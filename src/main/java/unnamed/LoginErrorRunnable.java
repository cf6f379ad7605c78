package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;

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
		Toast.makeText(task.listener.view.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
	}
}
