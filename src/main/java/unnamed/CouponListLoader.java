/*
 * Runs off the main thread to fetch the user's coupon list with the fixed filter ft=-2 and stores
 * the parsed coupons on the activity. It then posts CouponListShowRunnable or CouponEmptyRunnable
 * to the activity's handler so the views change on that thread.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponListLoader implements Runnable {

	final MyCouponActivity activity;
	
	public CouponListLoader(MyCouponActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + AppConfig.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
			// When the status is unsuccessful nothing is posted and the views stay as they were;
			// exceptions are only printed.
			if (response.status.success) {
				MyCouponActivity.setAvailableCoupons(this.activity, response.coupons);
				if (MyCouponActivity.getAvailableCoupons(this.activity) != null && MyCouponActivity.getAvailableCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(new CouponListShowRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
