/*
 * Applies a freight quote result to the order cart on the UI thread, reaching the cart view
 * through the freight runnable and its receiver result listener. On success it updates each shop
 * group's first item from the matching freight, refreshes the list, stores the freight and
 * rewrites the payable total. On failure it shows the server's status message.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderCartView;

import java.util.ArrayList;

final class OrderCartFreightResultRunnable implements Runnable
{
	private OrderCartFreightRunnable parent;
	private FreightResult result;
	
	OrderCartFreightResultRunnable(OrderCartFreightRunnable parent, FreightResult result)
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		if (this.result.status.success)
		{
			int i;
			for (i = 0; i < this.parent.parent.cartView.shopGroups.size(); ++i) 
			{
				CartItemInfo info = ((ArrayList<CartItemInfo>)this.parent.parent.cartView.shopGroups.get(i)).get(0);
				
				int j;
				for (j = 0; j < this.result.freights.size(); ++j) 
				{
					// Every freight of the group's type is applied, so when several match, the
					// last one wins.
					if (info.type == ((ShopFreight)this.result.freights.get(j)).type) 
					{
						// State 1 shows the quote text as the name and the formatted price as the
						// label. States 0 and -1 show the yunfei string as the name and the quote
						// text as the label. Any other state leaves the item unchanged.
						switch (((ShopFreight)this.result.freights.get(j)).quote.state)
						{
						case 1:
							info.name = ((ShopFreight)this.result.freights.get(j)).quote.text;
							info.label = ((ShopFreight)this.result.freights.get(j)).quote.price.format();
							break;
						case -1:
						case 0:
							info.name = WeShopOrderCartView.getActivity(this.parent.parent.cartView).getResources().getString(R.string.yunfei);
							info.label = ((ShopFreight)this.result.freights.get(j)).quote.text;
							break;
						default:
							break;
						}
					}
				}
			}
			
			WeShopOrderCartView.getAdapter(this.parent.parent.cartView).notifyDataSetChanged();
			
			// Each quote with a positive state and a non-empty price overwrites the stored
			// freight, so the last such quote wins. Without any such quote, the earlier freight
			// stays.
			for (i = 0; i < this.result.freights.size(); ++i) 
			{
				FreightQuote quote = ((ShopFreight)this.result.freights.get(i)).quote;
				if ((quote.state > 0) && (quote.price != null) && (quote.price.value != null) && (!quote.price.value.equals("")))
				{
					WeShopOrderCartView.setFreight(this.parent.parent.cartView,Double.parseDouble(quote.price.value));
				}
			}
			
			// Total minus discount plus freight, with two decimals in the default locale, so 100 -
			// 5 + 8.5 shows as the symbol followed by "103.50".
			WeShopOrderCartView.priceView(this.parent.parent.cartView).setText(WeShopOrderCartView.priceSymbol(this.parent.parent.cartView) + 
					String.format("%.2f", WeShopOrderCartView.totalPrice(this.parent.parent.cartView) - WeShopOrderCartView.discount(this.parent.parent.cartView) + 
					WeShopOrderCartView.freight(this.parent.parent.cartView)));
		}
		else
		{
			WeShopOrderCartView.showMessage(this.parent.parent.cartView, WeShopOrderCartView.getActivity(this.parent.parent.cartView),this.result.status.message);
		}
	}
}
