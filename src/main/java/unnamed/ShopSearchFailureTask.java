/*
 * Runs on the home view's handler when a search returns an unsuccessful status: it closes the
 * loading dialog and shows the server's status message as an error.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopShopHomeView;

/**
 * 商店搜索返回代码错误的处理
 */
final class ShopSearchFailureTask implements Runnable {
    private ShopSearchResponse response;
    private ShopSearchLoader loader;

    ShopSearchFailureTask(ShopSearchLoader shopSearchLoader, ShopSearchResponse shopSearchResponse) {
        this.loader = shopSearchLoader;
        this.response = shopSearchResponse;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getLoadingDialog(this.loader.homeView).dismiss();
        WeShopShopHomeView.showError(this.loader.homeView,
                WeShopShopHomeView.getActivity(this.loader.homeView), this.response.status.message);
        // If no adapter has been created yet, the list gets a null adapter so it stays empty.
        if (WeShopShopHomeView.getAdapter(this.loader.homeView) == null) {
            WeShopShopHomeView.getListView(this.loader.homeView).setAdapter(null);
        }
    }
}
