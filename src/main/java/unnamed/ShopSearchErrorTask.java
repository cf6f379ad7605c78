/*
 * Posted when a shop search throws: on the handler's thread it only dismisses the home view's
 * loading dialog and shows no message.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopShopHomeView;

final class ShopSearchErrorTask implements Runnable {
    private ShopSearchLoader loader;

    ShopSearchErrorTask(ShopSearchLoader shopSearchLoader) {
        this.loader = shopSearchLoader;
    }

    @Override
    public void run() {
        WeShopShopHomeView.getLoadingDialog(this.loader.homeView).dismiss();
    }
}
