/*
 * Caches the TextViews of an address row so ReceiverAddressAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressViewHolder {
	TextView defaultBadge;
	TextView detailText;
	TextView editButton;
	TextView nameText;
	TextView selectButton;

	ReceiverAddressViewHolder(WeShopReceiverAddressMgtView wsReceiverAddressMgtView) {
	}
}
