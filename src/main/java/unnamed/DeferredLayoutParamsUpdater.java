/*
 * Runnable that, when run, sets a stored RelativeLayout.LayoutParams on the home view's search
 * input, so a width or position change can be captured now and applied whenever the task is run.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class DeferredLayoutParamsUpdater implements Runnable {
    private RelativeLayout.LayoutParams layoutParams;
    private WeShopShopHomeView homeView;

    public DeferredLayoutParamsUpdater(WeShopShopHomeView homeView,
            RelativeLayout.LayoutParams layoutParams) {
        this.homeView = homeView;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(this.layoutParams);
    }
}
