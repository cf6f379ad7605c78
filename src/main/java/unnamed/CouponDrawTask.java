package unnamed;

import android.content.Context;

import cn.zhui.client3641196.MyCouponActivity;

import java.net.URLEncoder;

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
			// The key is URL-encoded, so spaces and separators in it stay part of the key.
			String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.couponKey, "UTF-8") + AppConfig.getCommonParams(context);
			CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
			if (response.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, response));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, response));
			}
		} catch (Exception e) {
			// On an exception the failure runnable runs without a response and shows the load failure.
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, null));
		}
	}
}
