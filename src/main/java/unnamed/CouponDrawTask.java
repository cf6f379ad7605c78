package unnamed;

import android.content.Context;

import cn.zhui.client3641196.MyCouponActivity;

/**
 * Sends a coupon key to the draw endpoint and posts the success or failure result to the handler.
 */
public final class CouponDrawTask implements Runnable {

	final MyCouponActivity activity;

	private String couponKey;
	
	public CouponDrawTask(MyCouponActivity activity, String couponKey) {
		this.activity = activity;
		this.couponKey = couponKey;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String key = this.couponKey;
			// The key is inserted into the query string exactly as typed.
			String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + key + AppConfig.getCommonParams(context);
			CouponDrawResponse parser = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
			if (parser.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, parser));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, parser));
			}
		} catch (Exception e) {
			// On an exception nothing is posted, so neither result runnable runs.
			e.printStackTrace();
		}
	}
}
