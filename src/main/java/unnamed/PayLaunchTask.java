package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;

/**
 * Reads TID or toUID from actionParam and starts WeShopPayActivity for a result with request code
 * 60234, passing 60235 as "ResultCode".
 */
public final class PayLaunchTask extends AsyncTask {
    private Context context = null;
    private ActionItem actionItem = null;
    private LoadingDialog dialog;

    @Override
    protected final Void doInBackground(Object... params) {
        Intent intent = null;
        long TID = 0;
        long toUID = 0;
        // Each part must have the form "name=value". The loop stops at the first part naming
        // either key, so the other stays 0. For example "TID=42&toUID=7" gives TID 42 and toUID 0.
        String[] param = actionItem.actionParam.split("&");
        // only the first matching parameter is taken
        for (int i = 0; i < param.length; i++) {
            if (param[i].indexOf("TID") >= 0) {
                TID = Long.parseLong(param[i].split("=")[1]);
                break;
            } else if (param[i].indexOf("toUID") >= 0) {
                toUID = Long.parseLong(param[i].split("=")[1]);
                break;
            }
        }
        intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", TID);
        intent.putExtra("toUID", toUID);
        intent.putExtra("PayTypeList", actionItem.payTypeList);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent, 60234);
        return null;
    }

    @Override
    protected final void onPostExecute(Object params) {
        dialog.dismiss();
        super.onPostExecute((Void) params);
    }

    public PayLaunchTask(Context context, ActionItem ai) {
        this.context = context;
        this.actionItem = ai;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }
}
