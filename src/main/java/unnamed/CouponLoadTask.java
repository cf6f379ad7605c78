/*
 * Loads the coupon list for the action's parameter in the background behind a loading dialog,
 * then, by mode, either opens the base activity with the list as an extra or adds a list view to
 * the given container. onPostExecute branches on the couponList field rather than its argument;
 * they are the same object because loadCoupons sets the field and returns it. A null list shows
 * the generic load-failed text and an unsuccessful status shows the server's message, and the
 * dialog is dismissed after either outcome.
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
import cn.zhui.client3641196.view.MListView;

public final class CouponLoadTask extends AsyncTask {
    private Context context = null;
    private Intent intent = null;
    private ActionItem actionItem = null;
    private int mode = 0;
    private InnerItem innerItem = null;
    /**
     * container and layoutParams are only read for a negative mode, so other modes may pass null.
     */
    private LayoutRelative container = null;
    private RelativeLayout.LayoutParams layoutParams = null;
    private LoadingDialog dialog;
    private CouponListResponse couponList;

    @Override
    protected final CouponListResponse doInBackground(Object... params) {
        return loadCoupons();
    }

    @Override
    protected final void onPostExecute(Object data) {
        CouponListResponse couponList = (CouponListResponse) data;
        if (this.couponList != null) {
            if (this.couponList.status.success) {
                // Mode 0 starts the activity, and mode 1 starts it for a result with request code
                // 60234. Other non-negative modes start nothing, and negative modes embed the
                // view.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("useCouponList", this.couponList);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the started activity is not kept in the back stack after
                    // the user leaves it; setFlags replaces any earlier flags.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    MListView listView = new MListView(context);
                    listView.setLayoutParams(layoutParams);
                    // Besides the activity and the list, the list view also receives the
                    // ActionItem; the context must be a BaseActivity here.
                    listView.setData((BaseActivity) context, actionItem, this.couponList);
                    container.addView(listView);
                }
            } else {
                NavigationHelper.showMessage((Activity) context, this.couponList.status.message, this.couponList.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        dialog.dismiss();
        super.onPostExecute(couponList);
    }

    public CouponLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private CouponListResponse loadCoupons() {
        try {
            // The action parameter is sent with the fixed arguments 1 and 20; an exception leaves
            // couponList null, which onPostExecute reports as a load failure.
            couponList = ApiClient.getCouponList(context, actionItem.actionParam, 1, 20);
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
        return couponList;
    }
}
