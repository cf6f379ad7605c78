/*
 * Click handler that does nothing but call the view's recalculate, so its behaviour is defined
 * entirely in WeShopOrderSubmitView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class OrderSubmitRecalcClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView orderView;
	
	public OrderSubmitRecalcClickListener(WeShopOrderSubmitView view) {
		this.orderView = view;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.recalculate(this.orderView);
	}
}
