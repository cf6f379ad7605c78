/*
 * Plain holder of one promotion info entry's label, type and name.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class CartItemInfo 
{
	public String label;
	public int type;
	public String name;

	public CartItemInfo(WeShopOrderCartView view)
	{
	}
}
