package unnamed;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

/**
 * Shows the order detail the page has just loaded again, on the UI thread.
 */
public final class OrderDetailShowRunnable implements Runnable {
	private final WeShopOrderDetailPage page;

	public OrderDetailShowRunnable(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.setData(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetailResult(page));
	}
}
