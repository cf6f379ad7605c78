/*
 * Reads an order id or a target user id from the action's "&"-separated parameter and starts the
 * payment activity for a result with request code 60234, passing that id, the pay type list and
 * the value 60235 as extras. A loading dialog shows from construction until onPostExecute
 * dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;

public final class PayLaunchTask extends AsyncTask {
    private Context context = null;
    private ActionItem actionItem = null;
    private LoadingDialog dialog;

    @Override
    protected final Void doInBackground(Object... params) {
        Intent intent = null;
        long orderId = 0;
        long toUid = 0;
        String[] parts = actionItem.actionParam.split("&");
        // only the first matching parameter is taken
        for (int i = 0; i < parts.length; i++) {
            // Matching is by substring, so "toUID=7&TID=42" sets only toUid to 7 and leaves
            // orderId at 0.
            if (parts[i].indexOf("TID") >= 0) {
                // A matching part without a number after "=" makes the index or parseLong throw.
                orderId = Long.parseLong(parts[i].split("=")[1]);
                break;
            } else if (parts[i].indexOf("toUID") >= 0) {
                toUid = Long.parseLong(parts[i].split("=")[1]);
                break;
            }
        }
        intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", orderId);
        intent.putExtra("toUID", toUid);
        intent.putExtra("PayTypeList", actionItem.payTypeList);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public PayLaunchTask(Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }
}
