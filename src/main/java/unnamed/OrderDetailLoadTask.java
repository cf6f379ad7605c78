/*
 * Loads order details for the action's parameter in the background behind a loading dialog, then,
 * by mode, either opens the base activity with the details as an extra or adds a detail page to
 * the given container. The dialog shows from construction, and onPostExecute dismisses it after
 * every outcome. A null result, from an exception while loading, shows the generic load-failed
 * text; an unsuccessful status shows the server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask extends AsyncTask {
    private Context context = null;
    private Intent intent = null;
    private ActionItem actionItem = null;
    private int mode = 0;
    private InnerItem innerItem = null;
    /**
     * Only read when mode is negative, together with layoutParams; other modes may pass null.
     */
    private LayoutRelative container = null;
    private RelativeLayout.LayoutParams layoutParams = null;
    private LoadingDialog dialog;
    /**
     * Set by loadOrderDetail and returned from it, so this.orderDetail in onPostExecute is the
     * same object as the local result.
     */
    private OrderDetailResult orderDetail;

    @Override
    protected final OrderDetailResult doInBackground(Object... params) {
        return loadOrderDetail();
    }

    @Override
    protected final void onPostExecute(Object detail) {
        OrderDetailResult orderDetail = (OrderDetailResult) detail;
        if (orderDetail != null) {
            if (orderDetail.status.success) {
                // Mode 0 starts the activity plainly, and mode 1 starts it for a result with
                // request code 60234. Any other non-negative mode builds the intent but starts
                // nothing. A negative mode renders inline using layoutParams.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("OrderDetailInfo", this.orderDetail);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the started activity leaves no back-stack entry;
                    // setFlags replaces any earlier flags.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    WeShopOrderDetailPage detailPage = new WeShopOrderDetailPage(context);
                    detailPage.setLayoutParams(layoutParams);
                    // The context must be a BaseActivity here and for the failure message below.
                    detailPage.setData((BaseActivity) context, this.orderDetail);
                    container.addView(detailPage);
                }
            } else {
                NavigationHelper.showMessage((BaseActivity) context, orderDetail.status.message, orderDetail.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Dismissed after every branch, including both failure messages.
        dialog.dismiss();
        super.onPostExecute(orderDetail);
    }

    public OrderDetailLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private OrderDetailResult loadOrderDetail() {
        try {
            // An exception leaves orderDetail null, which onPostExecute reports as a load failure.
            orderDetail = ApiClient.getOrderDetail(context, actionItem.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderDetail;
    }
}
