/*
 * Runnable that holds a search-input layout for the home view and applies it to the search box
 * when run, so a resize can be queued and done later instead of inline.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class LayoutParamsUpdater implements Runnable {
    private RelativeLayout.LayoutParams layoutParams;
    private WeShopShopHomeView homeView;

    public LayoutParamsUpdater(WeShopShopHomeView homeView,
            RelativeLayout.LayoutParams layoutParams) {
        this.homeView = homeView;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(this.layoutParams);
    }

}
