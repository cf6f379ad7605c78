/*
 * Sends a reject request for one coupon log entry to the server and, when the reply's StatusInfo
 * node reports success, posts message code 1 to the coupon activity's refresh handler, which then
 * reloads the coupon list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3641196.MyCouponActivity;

/**
 * Background task used to decline a coupon.
 */
public final class CouponRejectTask implements Runnable {

    private MyCouponActivity activity;
    private int logId;

    public CouponRejectTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);

            // Build the request URL
            String url = AppConfig.getServerUrl(context, "");
            url += "/weshop/coupon/WsRejectCoupon.json?logId=" + logId;
            url += AppConfig.getCommonParams(context);

            // Send the request and detect its result
            LoadResult loadResult = new LoadResult(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo"));
            // On an unsuccessful reply nothing is posted, so the list is left as it was.
            if (loadResult.success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getRefreshHandler(activity).sendMessage(message);
            }
        } catch (Exception ex) {
            // Any network or parsing error is only logged; the activity gets no signal and the
            // list is not refreshed.
            ex.printStackTrace();
        }
    }
}
