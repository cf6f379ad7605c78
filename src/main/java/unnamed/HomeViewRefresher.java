/*
 * Runnable that, each time it runs, asks the home view to refresh itself through the view's static
 * refresh helper.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class HomeViewRefresher implements Runnable {
    private WeShopShopHomeView homeView;

    public HomeViewRefresher(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void run() {
        WeShopShopHomeView.refresh(this.homeView);
    }
}
