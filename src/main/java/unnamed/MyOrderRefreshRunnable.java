package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopMyOrderView;

import java.util.Iterator;

/**
 * Appends the newly loaded page to the view's order list and refreshes the list. The footer is
 * hidden first.
 */
public final class MyOrderRefreshRunnable implements Runnable
{
	private WeShopMyOrderView orderView;
	
	public MyOrderRefreshRunnable(final WeShopMyOrderView orderView) 
	{
		this.orderView = orderView;
	}
	
	@Override
	public final void run() 
	{
		WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.GONE);
		
		// An empty page leaves the list and adapter untouched, but the loading flag is still
		// cleared.
		if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0) 
		{
			Iterator<MyOrderGroup> iterator = WeShopMyOrderView.getOrderResult(this.orderView).orders.iterator();
			
			while (iterator.hasNext()) 
			{
				MyOrderGroup order = iterator.next();
				WeShopMyOrderView.getOrders(this.orderView).add(order);
			}
			
			// Later pages reuse the existing adapter, the first page creates it
			if (WeShopMyOrderView.getPage(this.orderView) > 1) 
			{
				WeShopMyOrderView.getAdapter(this.orderView).orders = WeShopMyOrderView.getOrders(this.orderView);
				WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
			} 
			else 
			{
				WeShopMyOrderView.setOrderAdapter(this.orderView, new MyOrderAdapter(orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getAdapterOptions(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
				WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
			}
		}
		
		WeShopMyOrderView.setLoading(this.orderView, false);
	}
}
