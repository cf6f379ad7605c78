/*
 * Reloads the order list from page one when a returned activity reports result code 60235,
 * whatever the request code. It clears the held orders, resets the page index to 1, and runs the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class MyOrderResultListener implements ActivityResultListener {
	private WeShopMyOrderView orderView;
	
	public MyOrderResultListener(WeShopMyOrderView view) {
		this.orderView = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			WeShopMyOrderView.getOrders(this.orderView).clear();
			WeShopMyOrderView.setPageIndex(this.orderView, 1);
			new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
		}
	}
}
