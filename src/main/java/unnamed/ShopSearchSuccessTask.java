/*
 * Posted after a successful shop search to redraw the list. It closes the loading dialog and then
 * creates the home view's adapter from the current items and attaches it to the list. If an
 * adapter already exists, it swaps in the new items and notifies that adapter instead.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopShopHomeView;

/**
 * 商店搜索成功后，重新绘制列表
 */
final class ShopSearchSuccessTask implements Runnable {
    private ShopSearchLoader loader;

    ShopSearchSuccessTask(ShopSearchLoader shopSearchLoader) {
        this.loader = shopSearchLoader;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getLoadingDialog(this.loader.homeView).dismiss();
        if (WeShopShopHomeView.getAdapter(this.loader.homeView) == null) {
            WeShopShopHomeView.setAdapter(this.loader.homeView, new ShopHomeAdapter(this.loader.homeView,
                    WeShopShopHomeView.getActivity(this.loader.homeView),
                    WeShopShopHomeView.getItems(this.loader.homeView)));
            WeShopShopHomeView.getListView(this.loader.homeView).setAdapter(WeShopShopHomeView.getAdapter(this.loader.homeView));
        } else {// 已有适配器：更新数据并刷新列表
            WeShopShopHomeView.getAdapter(this.loader.homeView).setItems(
                    WeShopShopHomeView.getItems(this.loader.homeView));
            WeShopShopHomeView.getAdapter(this.loader.homeView).notifyDataSetChanged();
            // Search mode is cleared only on this existing-adapter path, and only when the view
            // reports the first page.
            if (WeShopShopHomeView.isFirstPage(this.loader.homeView)) {
                WeShopShopHomeView.setSearchMode(this.loader.homeView, false);
            }
        }
    }
}
