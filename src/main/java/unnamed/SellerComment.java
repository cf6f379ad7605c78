package unnamed;

import cn.zhui.client3641196.view.WeShopOrderCartView;

/**
 * A shop's group id plus the note for its seller, where the note starts as an empty string rather
 * than null.
 */
public final class SellerComment
{
	public int groupId;
	String note = "";

	public SellerComment(WeShopOrderCartView view)
	{
	}
}
