package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;

/**
 * Tells the user the payment has not arrived, after the "did you pay?" check found the orders
 * unpaid.
 */
final class PayFailRunnable implements Runnable {
	private PayCheckTask task;

	PayFailRunnable(PayCheckTask task) {
		this.task = task;
	}

	public final void run() {
		task.dialog.dismiss();
		Toast.makeText(task.parent.activity, R.string.pay_unpaid, Toast.LENGTH_LONG).show();
	}
}
