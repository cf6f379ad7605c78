/*
 * Loads the order list for the action's parameter in the background behind a loading dialog, then,
 * by mode, either opens the base activity with the orders and a hint string as extras or adds an
 * order view to the given container. The constructor derives the hint string from the last digit
 * of the action parameter before showing the dialog, and onPostExecute dismisses the dialog after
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
import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class MyOrderLoadTask extends AsyncTask {
    private Context context = null;
    private Intent intent = null;
    private ActionItem actionItem = null;
    private int mode = 0;
    private InnerItem innerItem = null;
    /**
     * container and layoutParams are only read when mode is negative, so other modes may pass
     * null.
     */
    private LayoutRelative container = null;
    private RelativeLayout.LayoutParams layoutParams = null;
    private LoadingDialog dialog;
    private MyOrderResult orderResult;
    /**
     * Stays null when the action parameter is null or empty; both the intent extra and the
     * embedded view then receive null.
     */
    private String hintStr = null;

    @Override
    protected final MyOrderResult doInBackground(Object... params) {
        return loadMyOrders();
    }

    @Override
    protected final void onPostExecute(Object result) {
        MyOrderResult orderResult = (MyOrderResult) result;
        if (orderResult != null) {
            if (orderResult.status.success) {
                // Mode 0 starts the activity, mode 1 starts it for a result with request code
                // 60234, and other non-negative modes start nothing. Negative modes embed the
                // view.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Order", this.orderResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("hintStr", hintStr);
                    // Without keepHistory the started activity leaves no back-stack entry;
                    // setFlags replaces any earlier flags.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    WeShopMyOrderView orderView = new WeShopMyOrderView(context);
                    orderView.setLayoutParams(layoutParams);
                    // The embedded view also gets the hint and the raw action parameter; the
                    // context must be a BaseActivity here.
                    orderView.setData((BaseActivity) context, this.orderResult, hintStr, actionItem.actionParam);
                    container.addView(orderView);
                }
            } else {
                // this.orderResult is the same object as the local result, because loadMyOrders
                // returns the field.
                NavigationHelper.showMessage((BaseActivity) context, this.orderResult.status.message, this.orderResult.status);
            }
        } else {
            // Shown when loading threw, since the result is then null.
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Dismissed after every branch, including both failure messages.
        dialog.dismiss();
        super.onPostExecute(orderResult);
    }

    public MyOrderLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The null check and the equals check keep charAt from running on a string with no last
        // character.
        if (actionItem.actionParam != null && !actionItem.actionParam.equals("")) {
            // the last character of the action parameter is the order state
            int state = Character.digit(actionItem.actionParam.charAt(actionItem.actionParam.length() - 1), 10);
            // States 3, 4, 5, 6 and 8 each pick their own string, and any other digit gets the
            // default. For example "state=5" picks the state-5 string. A non-digit last character
            // (-1) gets the default too.
            switch (state) {
            case 3:
                hintStr = context.getResources().getString(R.string.order_hint_unpaid);
                break;
            case 4:
                hintStr = context.getResources().getString(R.string.order_hint_unshipped);
                break;
            case 5:
                hintStr = context.getResources().getString(R.string.order_hint_shipped);
                break;
            case 6:
                hintStr = context.getResources().getString(R.string.order_hint_complaint);
                break;
            case 8:
                hintStr = context.getResources().getString(R.string.order_hint_received);
                break;
            default:
                hintStr = context.getResources().getString(R.string.order_hint_all);
            }
        }
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private MyOrderResult loadMyOrders() {
        try {
            // The action parameter is sent with the fixed arguments 20 and 1; an exception leaves
            // orderResult null, which onPostExecute reports as a load failure.
            orderResult = ApiClient.getMyOrders(context, actionItem.actionParam, 20, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderResult;
    }
}
