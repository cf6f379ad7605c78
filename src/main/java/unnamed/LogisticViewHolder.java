/*
 * Holds a logistic row's day label, time, message and row layout views so LogisticAdapter can
 * reuse inflated rows.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopLogisticView;

public final class LogisticViewHolder {

	TextView dayLabelView;
	TextView timeView;
	TextView messageView;
	RelativeLayout rowLayout;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
