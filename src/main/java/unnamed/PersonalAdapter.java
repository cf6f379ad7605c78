/*
 * Binds each ListItem of the personal page's posts and goods tabs to a card. Inflated cards are
 * reused through a holder kept in the view's tag. PersonalBaseAdapter supplies the activity, the
 * page and the list; this class fills in getItemView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

import java.util.List;

/**
 * The personal page's posts and goods tabs: one card a ListItem, with the poster, the text, the
 * goods' name and the pictures.
 */
public final class PersonalAdapter extends PersonalBaseAdapter {
	public PersonalAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, List items) {
		super(centerView, activity, items);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		PersonalCenterCardHolder holder;
		// A new card is inflated and its child views are looked up once. A recycled card gets them
		// back from its tag, so every card's tag holds this holder type.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.personal_card, null);
			holder = new PersonalCenterCardHolder(centerView);
			holder.container = (LinearLayout) convertView;
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.addressView = (TextView) convertView.findViewById(R.id.label);
			holder.imageView = (LayoutImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (PersonalCenterCardHolder) convertView.getTag();
		}
		// Rows are cast to ListItem, so the list given to this adapter must hold ListItem objects.
		// Their user, content, goods and gallery are read with no null checks, so they must be
		// set.
		ListItem item = (ListItem) items.get(position);
		holder.nameView.setText(item.user.name);
		holder.statusView.setText(item.content.text);
		holder.addressView.setText(item.goods.name);
		// The card's image view is handed the item's whole gallery image list at once.
		holder.imageView.setImageResource(activity, item.gallery.images);
		// The same size from DensityUtil.dip2px for 48 is used for the square avatar URL and for
		// both image dimensions; the activity's default avatar is passed along.
		int size = DensityUtil.dip2px(activity, 48.0F);
		activity.imageLoader.loadImage(activity, ApiClient.getSquareImageUrl(activity, item.user.avatarUrl, size), holder.avatarView, activity.defaultAvatar, size, size, null, 0);
		return convertView;
	}
}
