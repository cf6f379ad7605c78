/*
 * Submit button handler. When the order info has a receiver, it shows the progress dialog and
 * starts OrderSubmitRunnable on a new thread, which dismisses that dialog later. Otherwise it only
 * shows a message asking for a delivery address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class OrderSubmitButtonClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;
	
	public OrderSubmitButtonClickListener(WeShopOrderSubmitView view) {
		this.orderView = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (WeShopOrderSubmitView.getOrderInfo(this.orderView).receiver != null) {
			WeShopOrderSubmitView.getProgressDialog(this.orderView).show();
			(new Thread(new OrderSubmitRunnable(this))).start();
		} else {
			WeShopOrderSubmitView.showMessage(this.orderView, WeShopOrderSubmitView.getHostActivity(this.orderView), "请填写收货地址！");
		}
	}
}
