/*
 * Posted by CouponPageLoader when coupons are present, to have the activity refresh its list on
 * the handler's thread.
 */
package unnamed;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponListUpdateRunnable implements Runnable {

	private CouponPageLoader loader;
	
	CouponListUpdateRunnable(CouponPageLoader loader) {
		this.loader = loader;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MyCouponActivity.refreshList(this.loader.activity);
	}
}
