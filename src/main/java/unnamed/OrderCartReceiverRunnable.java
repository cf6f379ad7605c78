/*
 * Background part of the receiver tap. It fetches the saved receiver addresses and starts
 * BaseActivity for result 60234 with the list as the "ReceiverInfo" extra and an action item of
 * type 210, then dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopOrderCartView;

final class OrderCartReceiverRunnable implements Runnable 
{
	private OrderCartReceiverClickListener parent;

	OrderCartReceiverRunnable(OrderCartReceiverClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
	{
		
		try 
		{
			ApiResult receivers = ApiClient.getReceiverAddresses(WeShopOrderCartView.getActivity(this.parent.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.parent.cartView), BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionType = 210;
			intent.putExtra("ReceiverInfo", receivers);
			intent.putExtra("ActionItem", item);
			WeShopOrderCartView.getActivity(this.parent.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getLoadingDialog(this.parent.cartView).dismiss();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			// When the fetch throws, only the dialog is dismissed and no screen opens.
			WeShopOrderCartView.getLoadingDialog(this.parent.cartView).dismiss();
		}
	}
}
