package unnamed;

import cn.zhui.client3641196.view.WeShopMyOrderView;

/**
 * Fetches one page of the user's orders, 20 per page, on a worker thread.
 */
public final class MyOrderLoadTask2 implements Runnable
{
	final WeShopMyOrderView orderView;

	public MyOrderLoadTask2(final WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}
	
	@Override
	public final void run()
	{
		WeShopMyOrderView.setLoading(this.orderView, true);
		
		try 
		{
			WeShopMyOrderView.setOrderResult(this.orderView,ApiClient.getMyOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPage(this.orderView)));
			
			// A failed status shows the server message on the UI thread and, like an exception,
			// ends the load with its page not loaded. Success hands the result to the view.
			if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success) 
			{
				WeShopMyOrderView.setLoading(this.orderView, false);
				WeShopMyOrderView.setPageIndex(this.orderView, WeShopMyOrderView.getPage(this.orderView) - 1);
				WeShopMyOrderView.getUiHandler(this.orderView).post(new MyOrderLoadFailureRunnable(this));
			} 
			else 
			{
				WeShopMyOrderView.onOrdersLoaded(this.orderView);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			WeShopMyOrderView.setLoading(this.orderView,false);
			WeShopMyOrderView.setPageIndex(this.orderView, WeShopMyOrderView.getPage(this.orderView) - 1);
			WeShopMyOrderView.getUiHandler(this.orderView).post(new MyOrderLoadErrorRunnable(this, e));
		}
	}
}
