/*
 * Handles a tap on the receiver area of the order cart. With no saved receiver it opens the
 * add-receiver screen (action type 211) right away. Otherwise it loads the receiver list on a
 * background thread through OrderCartReceiverRunnable. Both paths start BaseActivity for result
 * with request code 60234, the code that OrderCartReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class OrderCartReceiverClickListener implements View.OnClickListener 
{
	final WeShopOrderCartView cartView;

	public OrderCartReceiverClickListener(final WeShopOrderCartView cartView)
	{
		this.cartView = cartView;
	}
	
	@Override
	public final void onClick(final View view)
	{
		// Shown on both paths; each path dismisses it itself.
		WeShopOrderCartView.getLoadingDialog(this.cartView).show();
		
		// Without a saved receiver the add-receiver screen opens directly
		if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
		{
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem item = new ActionItem();
			item.actionType = 211;
			intent.putExtra("ActionItem", item);
			WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
			// Dismissed here only for the direct path, since the background path dismisses the
			// dialog in its own runnable.
			WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();
		}
		else
		{
			new Thread(new OrderCartReceiverRunnable(this)).start();
		}
	}
}
