/*
 * Forwards a click to the order submit view's static showCouponDialog, passing the view stored at
 * construction, not the clicked view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

/**
 * Click handler that opens the order view's coupon dialog.
 */
public final class OrderCouponDialogClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;
	
	public OrderCouponDialogClickListener(WeShopOrderSubmitView view) {
		this.orderView = view;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.showCouponDialog(this.orderView);
	}
}
