/*
 * AsyncTask that fetches a page of shops for a district and then either opens a shop-list screen
 * or embeds a shop-around view in a container. A loading dialog appears as soon as the task is
 * built. The background step calls the API only when the network is up. onPostExecute turns the
 * result into an intent, an inline view or an error message.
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
import cn.zhui.client3641196.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask {
    private ShopListResult shopList;
    private ActionItem actionItem;
    private ArrayList districts = new ArrayList();
    private Context context;
    /**
     * Mode 0 starts the list activity, mode 1 starts it for a result, and any negative value adds
     * the inline view to the container.
     */
    private int mode;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    private LoadingDialog dialog;
    private int index;
    private Intent intent;

    public ShopListLoadTask(Context context, ActionItem actionItem, int mode,
            ArrayList districts, int index, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.container = container;
        this.layoutParams = layoutParams;
        this.districts = districts;
        this.index = index;
        // Showing the dialog in the constructor means the task has to be constructed on the UI
        // thread, before execute is called.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadShops();
    }

    private ShopListResult loadShops() {
        try {
            if (DensityUtil.isNetworkAvailable(this.context)) {
                // Only the first district's id is sent, and with an empty list the id is 0. The
                // task's index is passed as the fourth argument, and the page size is fixed at 10.
                if (this.districts.size() > 0) {
                    this.shopList = ApiClient.getShopList(this.context, ((CityItem)
                            this.districts.get(0)).id, "", this.index, 10);
                } else {
                    this.shopList = ApiClient.getShopList(this.context, 0, "", this.index, 10);
                }
            } else {
                NavigationHelper.showMessage((Activity) this.context,
                        this.context.getString(R.string.tip_network_unavailable), null);
            }
        } catch (Exception e) {
            // On an exception, shopList keeps its earlier value, which is null if nothing was set,
            // so onPostExecute then reports the service as unavailable.
            e.printStackTrace();
            this.dialog.dismiss();
        }

        return this.shopList;
    }

    @Override
    protected void onPostExecute(Object result) {
        ShopListResult shopListResult = (ShopListResult) result;
        if (shopListResult != null) {
            if (shopListResult.status.success) {
                // Non-negative modes pass the shop page, the districts and the action fields to
                // BaseActivity as extras; a mode above 1 builds the intent but starts nothing.
                if (this.mode >= 0) {
                    intent = new Intent(this.context, BaseActivity.class);
                    intent.putExtra("ShopList", shopListResult);
                    intent.putExtra("DistrictList", this.districts);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    if (mode == 0) {
                        this.context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) this.context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopAroundView view = new WeShopAroundView(this.context);
                    view.setLayoutParams(layoutParams);
                    // This branch casts the context to BaseActivity, so a negative mode needs a
                    // BaseActivity as its context.
                    view.bindData((BaseActivity) this.context, this.districts, this.actionItem,
                            shopListResult);
                    this.container.addView(view);
                }
            } else {
                NavigationHelper.showMessage((Activity) this.context, shopListResult.status.message,
                        shopListResult.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) this.context, this.context
                    .getString(R.string.tip_service_unavailable), null);
        }

        this.dialog.dismiss();
        super.onPostExecute(shopListResult);
    }
}
