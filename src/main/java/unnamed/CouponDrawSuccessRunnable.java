/*
 * Runs on the activity's handler after the coupon draw request reports success: closes the
 * progress dialog first, then passes the response's result to the activity to display the drawn
 * coupon.
 */
package unnamed;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {

	private CouponDrawTask task;
	
	private CouponDrawResponse response;

	CouponDrawSuccessRunnable(CouponDrawTask task, CouponDrawResponse response) {
		this.task = task;
		this.response = response;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.task.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(this.task.activity, response.result);
	}
}
