/*
 * Holds the looked-up views of one history row, so a recycled row is bound without searching
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder {
	HistoryViewHolder(WeShopMessageHistroyListView view) {
	
	}
	
	ImageView arrowImage;
	TextView titleView;
	TextView contentView;
	ImageView avatar;
}
