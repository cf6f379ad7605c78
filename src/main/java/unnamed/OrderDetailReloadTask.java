package unnamed;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

final class OrderDetailReloadTask implements Runnable {
	private OrderDetailActivityResultHandler owner;
	private int resultCode;

	OrderDetailReloadTask(OrderDetailActivityResultHandler owner, int resultCode) {
		this.owner = owner;
		this.resultCode = resultCode;
	}

	@Override
	public final void run() {
		// The detail reload thread starts only when the stored result code is 60235. Any other code does
		// nothing.
		if (this.resultCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.owner.page)).start();
			return;
		}
	}
}
