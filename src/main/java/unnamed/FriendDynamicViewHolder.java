/*
 * Holds the views of one friend-dynamic row; beside FriendDynamicSimpleViewHolder it adds a
 * LayoutImageView image grid and has no count view. Code outside this class fills the fields; the
 * constructor ignores its view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder
{
	RoundImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	ImageView levelIcon;
	TextView replyView;
	LinearLayout imageRowLayout;
	LinearLayout textRowLayout;
	LayoutImageView imageGrid;

	FriendDynamicViewHolder(WeShopFriendDynamicView view)
	{
		super();
	}
}
