/*
 * Handler that reloads the coupon list when it receives message code 1, which the accept and
 * reject coupon tasks send after a successful server reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponRefreshHandler extends Handler {

    private MyCouponActivity activity;

    public CouponRefreshHandler(MyCouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.refreshCoupons(activity);
        }
        super.handleMessage(msg);
    }
}
