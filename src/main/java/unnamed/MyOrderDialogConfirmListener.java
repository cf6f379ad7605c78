/*
 * Runs an order's second action after the user confirms a dialog. It first appends the first goods
 * item's item id and order id to the second action's parameters, and the seller id to the first
 * action's parameters, each only when that name is not already in the string. It then marks the
 * second action confirmed and opens it through NavigationHelper with the order view's action
 * target.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopMyOrderView;

final class MyOrderDialogConfirmListener implements DialogInterface.OnClickListener 
{
	private MyOrderSecondButtonListener listener;
	
	MyOrderDialogConfirmListener(MyOrderSecondButtonListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) 
	{
		// Add the missing order parameters before running the second action
		if (((ActionItem)this.listener.order.actions.get(1)).actionParam.indexOf("itemid") < 0) 
		{
			// The indexOf checks stop repeated confirmations from appending a parameter twice. A
			// string that merely contains "itemid" anywhere also counts as already present.
			ActionItem secondActionItem = (ActionItem)this.listener.order.actions.get(1);
			secondActionItem.actionParam += "&itemid=" + ((OrderGoods)this.listener.order.goods.get(0)).itemId;
		}
		if (((ActionItem)this.listener.order.actions.get(1)).actionParam.indexOf("OID") < 0) 
		{
			ActionItem secondActionItem = (ActionItem)this.listener.order.actions.get(1);
			secondActionItem.actionParam += "&OID=" + ((OrderGoods)this.listener.order.goods.get(0)).orderId;
		}
		if (((ActionItem)this.listener.order.actions.get(0)).actionParam.indexOf("toUID") < 0) 
		{
			// The actions are changed in place, so the added parameters stay on the order objects
			// that the adapter rows hold.
			ActionItem firstActionItem = (ActionItem)this.listener.order.actions.get(0);
			firstActionItem.actionParam += "&toUID=" + this.listener.order.sellerId;
		}
		
		((ActionItem)this.listener.order.actions.get(1)).confirmed = true;
		// The confirmed flag is set before the action is handed to NavigationHelper.
		NavigationHelper.open(this.listener.adapter.activity, (ActionItem)this.listener.order.actions.get(1), WeShopMyOrderView.getActionTarget(this.listener.adapter.orderView), null, null);
	}
}
