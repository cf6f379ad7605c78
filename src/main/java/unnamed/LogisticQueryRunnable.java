/*
 * Fetches logistics data for the clicked item's action param on a worker thread, dismisses the
 * view's progress dialog on success and on failure, and posts a LogisticParseTask with the result
 * to the view's handler. An exception is only logged, so nothing is posted.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable
{
	final LogisticItemClickListener clickListener;

	LogisticQueryRunnable(LogisticItemClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	public final void run()
	{
		try
		{
			LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getActivity(clickListener.view), clickListener.item.actionParam);
			WeShopLogisticView.getProgressDialog(clickListener.view).dismiss();
			WeShopLogisticView.getHandler(clickListener.view).post(new LogisticParseTask(this, result));
		}
		catch (Exception e)
		{
			WeShopLogisticView.getProgressDialog(clickListener.view).dismiss();
			e.printStackTrace();
		}
	}
}
