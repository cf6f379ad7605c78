/*
 * Posted to the UI thread with the server's message about a password change; shows it as a short
 * toast over the activity reached through task.owner.owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message about a password change.
 */
final class ChangePasswordMessageRunnable implements Runnable {
	private ChangePasswordTask task;
	private String message;

	ChangePasswordMessageRunnable(ChangePasswordTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
