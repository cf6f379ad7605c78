/*
 * Fills the personal page's two-column grid. Each list entry is itself a list of one or two cells,
 * bound by bindCell into the left and right halves of a reused row view. A cell is either a
 * ShopItem, shown with its first picture and title and opened on tap, or a String used as a
 * picture URL.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

import java.util.List;

/**
 * The personal page's grid tabs: each row holds two cells, a shop item (picture and title, a tap
 * opens it) or a picture URL.
 */
public final class PersonalListAdapter extends PersonalBaseAdapter {
	public PersonalListAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, List rows) {
		super(centerView, activity, rows);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		PersonalCenterViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.personal_grid_row, null);
			holder = new PersonalCenterViewHolder(centerView);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.pc_left);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.pc_right);
			holder.leftIcon = (ImageView) holder.leftLayout.findViewById(R.id.image);
			holder.rightIcon = (ImageView) holder.rightLayout.findViewById(R.id.image);
			holder.leftTitle = (TextView) holder.leftLayout.findViewById(R.id.title);
			holder.rightTitle = (TextView) holder.rightLayout.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (PersonalCenterViewHolder) convertView.getTag();
		}
		// Each entry must be a List with at least one cell. A one-cell row, such as the last of an
		// odd count, hides the right half with INVISIBLE, which keeps that half's space in the
		// layout.
		List row = (List) items.get(position);
		bindCell(row.get(0), holder.leftLayout, holder.leftIcon, holder.leftTitle, true);
		holder.rightLayout.setVisibility(row.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		if (row.size() > 1) {
			bindCell(row.get(1), holder.rightLayout, holder.rightIcon, holder.rightTitle, false);
		}
		return convertView;
	}

	private void bindCell(Object cell, LinearLayout layout, ImageView icon, TextView title, boolean left) {
		String url = cell instanceof String ? (String) cell : "";
		// Title and click listener are cleared first because a recycled row may still hold the
		// previous item's. A String cell gets no title and no click.
		title.setText("");
		layout.setOnClickListener(null);
		if (cell instanceof ShopItem) {
			ShopItem item = (ShopItem) cell;
			url = item.imageUrls.size() > 0 ? (String) item.imageUrls.get(0) : "";
			title.setText(item.title);
			// Left and right cells get different listener classes, each built with this adapter
			// and the item.
			layout.setOnClickListener(left ? new PersonalCenterItemClick(this, item) : new PersonalCenterItemClickAlt(this, item));
		}
		// Half the screen width, e.g. 540 px on a 1080 px screen, sets the URL's square size and
		// both image dimensions.
		int size = activity.screenWidth / 2;
		activity.imageLoader.loadImage(activity, ApiClient.getSquareImageUrl(activity, url, size), icon, activity.defaultImage, size, size, null, 0);
	}
}
