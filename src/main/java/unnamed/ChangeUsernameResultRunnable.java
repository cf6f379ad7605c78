package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;

/**
 * Shows the outcome of a user-name change (the load-failure text when the server was not
 * reached) and closes the page once the change is made.
 */
final class ChangeUsernameResultRunnable implements Runnable {
	private ChangeUsernameClickListener listener;
	private LoadResult status;

	ChangeUsernameResultRunnable(ChangeUsernameClickListener listener, LoadResult status) {
		this.listener = listener;
		this.status = status;
	}

	@Override
	public final void run() {
		if (status == null) {
			Toast.makeText(listener.owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(listener.owner.activity, status.message, Toast.LENGTH_SHORT).show();
		if (status.success) {
			listener.owner.activity.finish();
		}
	}
}
