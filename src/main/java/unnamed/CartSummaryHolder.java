/*
 * Holds the label view of one summary row, for reuse through the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class CartSummaryHolder {
	TextView label;

	CartSummaryHolder(WeShopOrderCartView view) {
	}
}
