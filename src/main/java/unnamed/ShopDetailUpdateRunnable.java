package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class ShopDetailUpdateRunnable implements Runnable {
    private ShopDetailHolder outer;
    private ShopItem2 data;
    
    ShopDetailUpdateRunnable(ShopDetailHolder outer, ShopItem2 data) {
        this.outer = outer;
        this.data = data;
    }
    
    /**
     * Only shows the status message carried by the data on the page view.
     */
    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.outer.owner.pageView, WeShopDetailPageView.getActivity(this.outer.owner.pageView), this.data.status.message);
    }
}
