package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.MyCouponActivity;
import cn.zhui.client3641196.R;

/**
 * Closes the progress dialog and shows the server's status message as a short toast, or the load
 * failure text when no response came.
 */
final class CouponDrawFailRunnable implements Runnable {

	private CouponDrawTask task;
	
	private CouponDrawResponse response;

	CouponDrawFailRunnable(CouponDrawTask task, CouponDrawResponse response) {
		this.task = task;
		this.response = response;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.task.activity), this.response == null ? MyCouponActivity.getContext(this.task.activity).getString(R.string.load_failed) : this.response.status.message, Toast.LENGTH_SHORT).show();
	}
}
