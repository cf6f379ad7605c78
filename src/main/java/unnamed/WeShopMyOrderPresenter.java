/*
 * Passes order details straight to the stored order view for display.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMyOrderView;

public class WeShopMyOrderPresenter {
	public final WeShopMyOrderView orderView;

	public WeShopMyOrderPresenter(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	public void showOrder(OrderInfo info) {
		orderView.showOrder(info);
	}
}
