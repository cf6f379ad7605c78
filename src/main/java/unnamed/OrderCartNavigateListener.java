/*
 * Opens the cart info's action through NavigationHelper when clicked, using the order cart view's
 * activity. The action is read at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class OrderCartNavigateListener implements View.OnClickListener 
{
	private WeShopOrderCartView cartView;
	
	public OrderCartNavigateListener(final WeShopOrderCartView cartView)
	{
		this.cartView = cartView;
	}
	
	@Override
	public final void onClick(View view)
	{
		NavigationHelper.open(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).action, null);
	}
}
