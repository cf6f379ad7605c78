/*
 * Refresh callback for the detail page that starts up to two background tasks and stores each on
 * the page. A cart-count task starts when the page has a cart-count view and the detail enables
 * the cart. A background-load task starts unless the app is offline. Both tasks are created anew
 * on every refresh and replace the ones the page held.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class DetailDataLoader implements RefreshCallback {
    private ItemDetail detail;
    private WeShopDetailPageView pageView;

    public DetailDataLoader(WeShopDetailPageView pageView, ItemDetail detail) {
        this.pageView = pageView;
        this.detail = detail;
    }

    @Override
    public final void refresh() {
        // The null check comes first, so detail.settings is read only when the view exists;
        // hideCartCount is passed through to the task.
        if (WeShopDetailPageView.getCartCountView(this.pageView) != null && detail.settings.cartEnabled) {
            WeShopDetailPageView.setCartCountTask(
                    this.pageView,
                    new CartCountTask(WeShopDetailPageView.getActivity(this.pageView),
                            WeShopDetailPageView.getCartCountView(this.pageView), null,
                            this.detail.settings.hideCartCount));
            // From API 11 each task runs on AsyncTask's shared pool, off the serial queue; older
            // versions use plain execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getCartCountTask(this.pageView).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getCartCountTask(this.pageView).execute();
            }
        }
        // Read from the static MyApplication.offline flag each time refresh runs.
        if (!MyApplication.offline) {
            WeShopDetailPageView
                    .setBackgroundLoadTask(this.pageView,
                            new BackgroundLoadTask(WeShopDetailPageView.getActivity(this.pageView)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getBackgroundLoadTask(this.pageView).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                WeShopDetailPageView.getBackgroundLoadTask(this.pageView).execute();
            }
        }
    }
}
