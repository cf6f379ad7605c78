/*
 * Starts the order submission when the cart already has a receiver, by showing the loading dialog
 * and posting an OrderCartSubmitJob to the UI handler. Without a receiver it only shows a message
 * asking for the shipping address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class OrderCartSubmitClickListener implements View.OnClickListener 
{
	final WeShopOrderCartView cartView;
	
	public OrderCartSubmitClickListener(final WeShopOrderCartView cartView)
	{
		this.cartView = cartView;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null)
		{
			WeShopOrderCartView.getLoadingDialog(this.cartView).show();
			WeShopOrderCartView.getUiHandler(this.cartView).post(new OrderCartSubmitJob(this));
		}
		else
		{
			WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView),"请填写收货地址！");
		}
	}
}
