package unnamed;

import cn.zhui.client3641196.view.WeShopOrderCartView;

/**
 * Count plus note, where the note starts as an empty string rather than null.
 */
public final class CartDiscountInfo
{
	public int count;
	String note = "";

	public CartDiscountInfo(WeShopOrderCartView view)
	{
	}
}
