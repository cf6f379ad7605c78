/*
 * Posted when the loaded detail reports failure. It shows the status message stored on the page
 * through showMessage, with the page's activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

final class OrderDetailUpdateTask implements Runnable {
	private OrderDetailLoadTask2 owner;

	OrderDetailUpdateTask(OrderDetailLoadTask2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(this.owner.page, WeShopOrderDetailPage.getActivity(this.owner.page), WeShopOrderDetailPage.getDetailResult(this.owner.page).status.message);
	}
}
