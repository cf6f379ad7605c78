/*
 * When run, calls the activity's loadData to load the coupon data again; it holds only the
 * activity.
 */
package unnamed;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {

	private MyCouponActivity activity;

	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MyCouponActivity.loadData(this.activity);
	}
}
