package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

/**
 * My coupons' redeem button: asks for a coupon key.
 */
public final class CouponKeyClickListener implements View.OnClickListener {
	private MyCouponActivity activity;

	public CouponKeyClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyCouponActivity.showKeyDialog(activity);
	}
}
