/*
 * Holds the label view of one submit row, for reuse through the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class SubmitItemHolder {
	TextView nameView;

	SubmitItemHolder(WeShopOrderSubmitView view) {
	}
}
