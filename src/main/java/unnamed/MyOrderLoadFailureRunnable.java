/*
 * Posted to the UI thread when the server reports a failed order load, and shows the status
 * message of the result stored on the order view.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMyOrderView;

final class MyOrderLoadFailureRunnable implements Runnable 
{
	private MyOrderLoadTask2 task;
	
	MyOrderLoadFailureRunnable(MyOrderLoadTask2 outerTask)
	{
		this.task = outerTask;
	}

	@Override
	public final void run()
	{
		WeShopMyOrderView.showMessage(this.task.orderView, WeShopMyOrderView.getActivity(this.task.orderView), WeShopMyOrderView.getOrderResult(this.task.orderView).status.message);
	}
}
