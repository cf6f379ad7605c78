/*
 * Loads an order's detail on the calling thread, using the activity's action parameter, and stores
 * the result on the page first. A failed status posts OrderDetailUpdateTask to the page's handler
 * to show the message. Success calls onDetailLoaded directly on this thread. An exception is
 * printed and posts OrderDetailErrorTask.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask2 implements Runnable {
	final WeShopOrderDetailPage page;

	public OrderDetailLoadTask2(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		try {
			WeShopOrderDetailPage.setDetailResult(this.page, ApiClient.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getActivity(this.page).actionItem.actionParam));
			
			if (!WeShopOrderDetailPage.getDetailResult(this.page).status.success) {
				WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailUpdateTask(this));
				return;
			}
			
			this.page.onDetailLoaded();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, e));
		}
	}
}
