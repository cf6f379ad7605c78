/*
 * One PaylistActivity payment option, holding its display label and the type code used for its
 * icon and click branch.
 */
package unnamed;

import cn.zhui.client3641196.PaylistActivity;

public final class PaylistItem {
	String label;
	int type;

	public PaylistItem(PaylistActivity activity, String label, int type) {
		this.label = label;
		this.type = type;
	}

}
