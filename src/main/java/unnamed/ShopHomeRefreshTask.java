/*
 * Wraps WeShopShopHomeView.refresh for the given view as a Runnable, so the refresh can be handed
 * to anything that runs a Runnable.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeRefreshTask(WeShopShopHomeView wsShopHomeView) {
		this.view = wsShopHomeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.refresh(this.view);
	}
}
