/*
 * Holds the child views of one order row, so MyOrderAdapter looks them up once per inflated row.
 * The constructor ignores its order view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class OrderItemViewHolder 
{
	TextView countView;
	TextView firstButton;
	ImageView imageView;
	TextView priceView;
	TextView secondButton;
	TextView shopNameView;
	TextView subtitleView;
	TextView titleView;
	
	OrderItemViewHolder(WeShopMyOrderView orderView)
	{
	}
}
