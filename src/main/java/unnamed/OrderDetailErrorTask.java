/*
 * Posted to the page's handler when loading the order detail throws. It shows the exception's
 * message through the page's showMessage, with the page's activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
	private OrderDetailLoadTask2 owner;
	private Exception error;

	OrderDetailErrorTask(OrderDetailLoadTask2 owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(this.owner.page, WeShopOrderDetailPage.getActivity(this.owner.page), this.error.getMessage());
	}
}
