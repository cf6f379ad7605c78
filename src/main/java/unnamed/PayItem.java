/*
 * One WeShopPayActivity payment option, holding its display label and the type code that picks its
 * icon and click branch.
 */
package unnamed;

import cn.zhui.client3641196.WeShopPayActivity;

public final class PayItem {
	String label;
	int type;

	public PayItem(WeShopPayActivity activity, String label, int type) {
		this.label = label;
		this.type = type;
	}

}
