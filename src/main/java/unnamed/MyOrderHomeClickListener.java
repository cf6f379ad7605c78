/*
 * Returns from the order screen to the main activity when clicked, starting it from the order
 * view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;
import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener 
{
	private WeShopMyOrderView orderView;
	
	public MyOrderHomeClickListener(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}
	
	@Override
	public final void onClick(View view) 
	{
		Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
		// FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP: return to the running main screen
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// addFlags keeps the clear-top flag, whereas setFlags above replaced any flags already on
		// the intent.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}
}
