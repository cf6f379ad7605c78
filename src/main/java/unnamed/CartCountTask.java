/*
 * Fetches the cart's item count off the UI thread, then on the UI thread stores it in the
 * application-wide count and refreshes either the given badge or the given adapter. loadCartCount
 * keeps the parsed result in the cartCount field and also returns it, so onPostExecute can read
 * the field. A null result shows the load-failed text, and an unsuccessful status shows the
 * server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;

public final class CartCountTask extends AsyncTask {
    private Context context = null;
    private boolean hideCount = false;
    /**
     * May be null; then only the shared count and the adapter, if any, are updated.
     */
    private TextView countView;
    private ActionItemHolder adapter;
    private CartCountResult cartCount;

    @Override
    protected final CartCountResult doInBackground(Object... params) {
        return loadCartCount();
    }

    @Override
    protected final void onPostExecute(Object result) {
        CartCountResult cartCountResult = (CartCountResult) result;
        if (cartCountResult != null) {
            if (cartCountResult.status.success) {
                // cartCount here is the same object as the local result, because loadCartCount
                // returns the field.
                MyApplication.cartCount = cartCount.count;
                // The badge is only touched when no adapter is given. A count of 0 or less always
                // hides it, and for positive counts hideCount chooses GONE or VISIBLE.
                if (countView != null && adapter == null) {
                    if (cartCount.count > 0) {
                        if (hideCount)
                            countView.setVisibility(View.GONE);
                        else
                            countView.setVisibility(View.VISIBLE);
                        countView.setText("" + cartCount.count);
                    } else {
                        countView.setVisibility(View.GONE);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // The context must be an Activity for these message calls.
                NavigationHelper.showMessage((Activity) context, cartCountResult.status.message, cartCountResult.status);
            }
        } else {
            NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
        }
        super.onPostExecute(cartCountResult);
    }

    public CartCountTask(Context context, TextView countView, ActionItemHolder adapter, boolean hideCount) {
        this.context = context;
        this.countView = countView;
        this.adapter = adapter;
        this.hideCount = hideCount;
    }

    private CartCountResult loadCartCount() {
        try {
            // The URL joins the server base, the cart list path, the configured page extension and
            // the common query parameters.
            String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
            // Any exception from the request or parsing leaves cartCount null, which onPostExecute
            // reports as a load failure.
            cartCount = new CartCountResult(HttpClient.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartCount;
    }
}
