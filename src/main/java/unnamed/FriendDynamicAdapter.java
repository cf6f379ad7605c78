/*
 * Turns friends' feed ListItems into list rows of two kinds: getItemViewType puts entries with
 * pictures in type 0 and text-only entries in type 1. getItemView builds a row with the matching
 * holder once, then reuses it. Both kinds pass through bind for the avatar, name, time, text and
 * repost row; only picture rows also fill the image grid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopFriendDynamicView;

import java.util.List;

/**
 * The friends' feed's cards (ListItems): the writer's avatar and name, when, the text, the post a
 * repost (type 4) passes on, and the pictures. Cards with pictures use FriendDynamicViewHolder,
 * the others FriendDynamicSimpleViewHolder. Its scrolling goes to the feed view.
 */
public final class FriendDynamicAdapter extends AroundBaseAdapter {
	/**
	 * The feed view, handed to AdapterOptions in the constructor and to each new holder.
	 */
	private WeShopFriendDynamicView view;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List items) {
		super(activity, new AdapterOptions(view), items);
		this.view = view;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two row kinds, so the list recycles a row only into an entry of the same kind and a holder
	 * always finds the views it expects.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * An entry whose gallery has no images gets type 1, the text-only row; any picture makes it
	 * type 0.
	 */
	public int getItemViewType(int position) {
		return ((ListItem) items.get(position)).gallery.images.isEmpty() ? 1 : 0;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		// Both kinds inflate the same layout; the text-only branch keeps no grid reference and
		// hides the image view instead.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.friend_dynamic_item, null);
			if (getItemViewType(position) == 0) {
				FriendDynamicViewHolder holder = new FriendDynamicViewHolder(view);
				holder.avatarView = (RoundImageView) convertView.findViewById(R.id.icon);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.timeView = (TextView) convertView.findViewById(R.id.fd_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.fd_content);
				holder.textRowLayout = (LinearLayout) convertView.findViewById(R.id.fd_repost);
				holder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				FriendDynamicSimpleViewHolder holder = new FriendDynamicSimpleViewHolder(view);
				holder.avatarView = (RoundImageView) convertView.findViewById(R.id.icon);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.timeView = (TextView) convertView.findViewById(R.id.fd_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.fd_content);
				holder.textRowLayout = (LinearLayout) convertView.findViewById(R.id.fd_repost);
				convertView.findViewById(R.id.image).setVisibility(View.GONE);
				convertView.setTag(holder);
			}
		}
		// The stored holder's class picks the binding, so a recycled row is always filled the way
		// it was built.
		if (convertView.getTag() instanceof FriendDynamicViewHolder) {
			FriendDynamicViewHolder holder = (FriendDynamicViewHolder) convertView.getTag();
			bind(item, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.textRowLayout);
			// The grid receives the item's image list on every bind, replacing whatever a recycled
			// row showed before.
			holder.imageGrid.setImageResource(activity, item.gallery.images);
		} else {
			FriendDynamicSimpleViewHolder holder = (FriendDynamicSimpleViewHolder) convertView.getTag();
			bind(item, holder.avatarView, holder.nameView, holder.timeView, holder.contentView, holder.textRowLayout);
		}
		return convertView;
	}

	/** Fills a card's common part; the repost row shows only while the reposted post is there. */
	private void bind(ListItem item, ImageView avatar, TextView name, TextView time, TextView content, LinearLayout repost) {
		// The avatar size is 40 dp converted to pixels; the same value sizes the square image URL
		// and the loader's target width and height.
		int size = DensityUtil.dip2px(activity, 40.0F);
		activity.imageLoader.loadImage(activity, ApiClient.getSquareImageUrl(activity, item.user.avatarUrl, size), avatar, activity.defaultAvatar, size, size, null, 0);
		name.setText(item.user.name);
		time.setText(item.time);
		content.setText(item.content.text);
		// A row is hidden or shown explicitly on every bind because rows are recycled; otherwise a
		// non-repost entry could keep an earlier repost's visible row and text.
		if (item.type == 4 && item.innerItem.content != null) {
			repost.setVisibility(View.VISIBLE);
			((TextView) repost.getChildAt(0)).setText("@" + item.innerItem.user.name + ": " + item.innerItem.content.text);
		} else {
			repost.setVisibility(View.GONE);
		}
	}
}
