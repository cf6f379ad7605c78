/*
 * Loads the cart list in the background behind a loading dialog, then, by mode, either opens the
 * base activity with the cart as an extra or adds a cart view to the given container. The dialog
 * is shown as soon as the task is constructed, and onPostExecute dismisses it on every path. When
 * loading threw, the generic load-failed text is shown; when the server reports failure, its own
 * message is shown.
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
import cn.zhui.client3641196.view.WeShopCartView;

public final class CartLoadTask extends AsyncTask {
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
    /**
     * Set by loadCart on the worker thread; onPostExecute reads it as this.cart, the same object
     * as its local result.
     */
    private CartResult cart;

    @Override
    protected final CartResult doInBackground(Object... params) {
        return loadCart();
    }

    @Override
    protected final void onPostExecute(Object result) {
        CartResult cart = (CartResult) result;
        if (cart != null) {
            if (cart.status.success) {
                // Mode 0 starts the activity, and mode 1 starts it for a result with request code
                // 60234. Other non-negative modes start nothing, and negative modes embed the
                // view.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", this.cart);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the started activity is dropped from the back stack once
                    // the user leaves it; setFlags also replaces any earlier flags.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity) context).startActivityForResult(intent, 60234);
                } else {
                    WeShopCartView cartView = new WeShopCartView(context);
                    cartView.setLayoutParams(layoutParams);
                    // The context must be a BaseActivity here, and an Activity for mode 1 and for
                    // the messages.
                    cartView.setData((BaseActivity) context, this.cart);
                    container.addView(cartView);
                }
            } else {
                NavigationHelper.showMessage((Activity) context, cart.status.message, cart.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        dialog.dismiss();
        super.onPostExecute(cart);
    }

    public CartLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private CartResult loadCart() {
        try {
            // Any exception leaves cart null, which onPostExecute reports as a load failure.
            cart = ApiClient.getCartList(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cart;
    }
}
