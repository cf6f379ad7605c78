package unnamed;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

final class PaymentLaunchTask implements Runnable {
	private OrderDetailActivityResultHandler owner;
	private int requestCode;

	PaymentLaunchTask(OrderDetailActivityResultHandler owner, int requestCode) {
		this.owner = owner;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		// The detail reload thread starts only when the stored code is 60235. Any other code does
		// nothing.
		if (this.requestCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.owner.page)).start();
			return;
		}
	}
}
