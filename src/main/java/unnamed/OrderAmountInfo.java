/*
 * Plain holder for one amount string and its name.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class OrderAmountInfo 
{
	public String amount;
	public String name;

	public OrderAmountInfo(WeShopOrderSubmitView view)
	{
	}
}
