/*
 * Loads an action from the server off the UI thread and then shows it. The constructor shows a
 * loading dialog at once. doInBackground fetches the action through ApiClient.loadAction into the
 * result field. On the UI thread, onPostExecute then either starts BaseActivity with the result
 * and item details as extras, or builds an ActionView into the given layout. Failures show a
 * message through NavigationHelper, and the dialog is dismissed after any of these branches.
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
import cn.zhui.client3641196.view.ActionView;

public final class ActionLoadTask extends AsyncTask {

    private LoadingDialog dialog;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * A negative value builds an inline ActionView. 0 starts the activity, and 1 starts it for a
     * result. Any other positive value builds the intent but starts nothing.
     */
    private int mode;
    private int shareType;
    private String urlSuffix;
    private Context context;
    private Intent intent;
    /**
     * Set by fetchAction. It stays null when loading throws, which onPostExecute reports as a load
     * failure.
     */
    private ActionResult result;

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchAction();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Reads the field rather than the parameter. Both hold the same object, because
        // doInBackground returns the field.
        if (this.result != null)
            if (this.result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ApiFormShowList", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("ShareType", shareType);

                    // Without keepHistory, the launched activity is not kept in the back stack
                    // once the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 requires context to be an Activity, and the reply comes back with
                    // request code 60234.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }

                } else {
                    // Inline mode requires context to be a BaseActivity and layout and
                    // layoutParams to be non-null.
                    ActionView action = new ActionView(context);
                    action.setLayoutParams(layoutParams);
                    action.bind((BaseActivity) context, actionItem, this.result, 0);
                    layout.addView(action);
                }
            } else {
                NavigationHelper.showMessage((Activity) context, this.result.status.message, this.result.status);
            }
        else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public ActionLoadTask(Context context, ActionItem actionItem, String urlSuffix, int shareType, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = params;
        this.shareType = shareType;
        this.urlSuffix = urlSuffix;
        // The dialog appears as soon as the task is constructed, before execute is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private ActionResult fetchAction() {
        // Any exception is printed and swallowed, leaving result null. The URL suffix is appended
        // to the item's action parameter.
        try {
            result = ApiClient.loadAction(context, actionItem.zid, actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.urlSuffix, this.actionItem, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
