/*
 * Loads order confirmation data for the action's parameter in the background behind a loading
 * dialog, then, by mode, either opens the base activity with that data as an extra or adds a
 * submit view to the given container. The request URL is built here, and the raw response is
 * handed to the result's constructor for parsing. The dialog shows from construction and
 * onPostExecute dismisses it after every outcome; a null result shows the load-failed text, an
 * unsuccessful status the server's message.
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
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class OrderSubmitLoadTask extends AsyncTask {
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
     * Set by loadOrderSubmit and returned from it, so this.orderSubmit in onPostExecute is the
     * same object as the local result.
     */
    private OrderSubmitResult orderSubmit;

    @Override
    protected final OrderSubmitResult doInBackground(Object... params) {
        return loadOrderSubmit();
    }

    @Override
    protected final void onPostExecute(Object result) {
        OrderSubmitResult orderSubmit = (OrderSubmitResult) result;
        if (orderSubmit != null) {
            if (orderSubmit.status.success) {
                // Mode 0 starts the activity, and mode 1 starts it for a result with request code
                // 60234. Other non-negative modes start nothing, and negative modes embed the
                // view.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", this.orderSubmit);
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
                    WeShopOrderSubmitView submitView = new WeShopOrderSubmitView(context);
                    submitView.setLayoutParams(layoutParams);
                    // The context must be a BaseActivity here, and an Activity for mode 1 and the
                    // messages.
                    submitView.setData((BaseActivity) context, this.orderSubmit);
                    container.addView(submitView);
                }
            } else {
                NavigationHelper.showMessage((Activity) context, orderSubmit.status.message, orderSubmit.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Dismissed after every branch, including both failure messages.
        dialog.dismiss();
        super.onPostExecute(orderSubmit);
    }

    public OrderSubmitLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private OrderSubmitResult loadOrderSubmit() {
        try {
            String actionParam = actionItem.actionParam;
            // The query string is actionParam followed directly by the common parameters, with no
            // separator added between them.
            String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + "?" + actionParam + AppConfig.getCommonParams(context);
            // An exception from the request or parsing leaves orderSubmit null, which
            // onPostExecute reports as a load failure.
            orderSubmit = new OrderSubmitResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderSubmit;
    }
}
