/*
 * Holds the views of one friend-dynamic row: avatar, name, time, content, level icon, reply and
 * count views and two row layouts. Code outside this class fills the fields; the constructor
 * ignores its view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleViewHolder
{
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;	
	TextView contentView;
	ImageView levelIcon;
	TextView replyView;
	TextView countView;
	LinearLayout imageRowLayout;
	LinearLayout textRowLayout;

	FriendDynamicSimpleViewHolder(WeShopFriendDynamicView view)
	{
		super();
	}
}
