/*
 * Posted to the UI thread when loading an order page throws, and shows that exception's message
 * through the task's order view.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMyOrderView;

final class MyOrderLoadErrorRunnable implements Runnable 
{
	private MyOrderLoadTask2 task;
	private Exception error;
	
	MyOrderLoadErrorRunnable(MyOrderLoadTask2 outerTask, Exception error)
	{
		this.task = outerTask;
		this.error = error;
	}

	@Override
	public final void run()
	{
		WeShopMyOrderView.showMessage(this.task.orderView, WeShopMyOrderView.getActivity(this.task.orderView), this.error.getMessage());
	}
}
