/*
 * Loads logistics information for the action's parameter in the background behind a loading
 * dialog, then, by mode, either opens the base activity with that information as an extra or adds
 * a logistics view to the given container. The dialog appears when the task is constructed, and
 * onPostExecute dismisses it after every outcome. A null result, from an exception while loading,
 * shows the generic load-failed text; an unsuccessful status shows the server's message.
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
import cn.zhui.client3641196.view.WeShopLogisticView;

public final class LogisticLoadTask extends AsyncTask {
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
     * Set by loadLogistic and returned from it, so this.logistic in onPostExecute is the same
     * object as the local result.
     */
    private LogisticResult logistic;

    @Override
    protected final LogisticResult doInBackground(Object... params) {
        return loadLogistic();
    }

    @Override
    protected final void onPostExecute(Object result) {
        LogisticResult logistic = (LogisticResult) result;
        if (logistic != null) {
            if (logistic.status.success) {
                // Mode 0 starts the activity, and mode 1 starts it for a result with request code
                // 60234. Other non-negative modes start nothing, and negative modes embed the
                // view.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("LogisticInfo", this.logistic);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the started activity leaves no back-stack entry;
                    // setFlags replaces any flags set before.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    WeShopLogisticView logisticView = new WeShopLogisticView(context);
                    logisticView.setLayoutParams(layoutParams);
                    // The context must be a BaseActivity here and in the failure message below.
                    logisticView.setData((BaseActivity) context, this.logistic);
                    container.addView(logisticView);
                }
            } else {
                NavigationHelper.showMessage((BaseActivity) context, logistic.status.message, logistic.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        // Dismissed after every branch, including both failure messages.
        dialog.dismiss();
        super.onPostExecute(logistic);
    }

    public LogisticLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private LogisticResult loadLogistic() {
        try {
            // An exception leaves logistic null, which onPostExecute reports as a load failure.
            logistic = ApiClient.getLogistic(context, actionItem.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logistic;
    }
}
