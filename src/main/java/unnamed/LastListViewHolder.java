/*
 * Caches the avatar, title, unread badge, time and body views of one conversation row for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

public final class LastListViewHolder {
	LastListViewHolder(WeShopMessageLastListView view) {
		
	}
	
	ImageView avatar;
	TextView titleView;
	TextView unreadBadge;
	TextView timeView;
	TextView bodyView;
}
