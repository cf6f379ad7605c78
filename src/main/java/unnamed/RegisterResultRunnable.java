package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;

/**
 * Shows the outcome of a registration (the load-failure text when the server was not reached)
 * and closes the page once the user is registered.
 */
final class RegisterResultRunnable implements Runnable {
	private RegisterRunnable task;
	private LoadResult status;

	RegisterResultRunnable(RegisterRunnable task, LoadResult status) {
		this.task = task;
		this.status = status;
	}

	@Override
	public final void run() {
		if (status == null) {
			Toast.makeText(task.listener.owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(task.listener.owner.activity, status.message, Toast.LENGTH_SHORT).show();
		if (status.success) {
			task.listener.owner.activity.finish();
		}
	}
}
