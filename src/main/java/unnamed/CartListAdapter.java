/*
 * Feeds a list view from a list of CartEntry objects: a row is inflated from we_shop_cart_item
 * only when no recycled view is offered, its views are looked up once into a WeShopCartViewHolder
 * kept in the view's tag, and every call then fills those views from the entry at the position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopCartView;

import java.util.ArrayList;

/**
 * The cart's rows: shop, picture, name, price, count, state, time, discount and the row's total.
 */
public final class CartListAdapter extends BaseAdapter {
	private WeShopCartView view;
	private BaseActivity activity;
	/**
	 * Only the reference is stored, so later changes to the caller's list show up once the list
	 * view asks for rows again.
	 */
	private ArrayList items;

	public CartListAdapter(WeShopCartView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when rows before it are added or
		// removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WeShopCartViewHolder holder;
		if (convertView == null) {
			// With a null root, the layout parameters declared on the layout's top element are not
			// applied to the row.
			convertView = activity.getLayoutInflater().inflate(R.layout.we_shop_cart_item, null);
			holder = new WeShopCartViewHolder(view);
			holder.shopImage = (ImageView) convertView.findViewById(R.id.image);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.countText = (TextView) convertView.findViewById(R.id.count);
			holder.statusText = (TextView) convertView.findViewById(R.id.status);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.discountText = (TextView) convertView.findViewById(R.id.discount);
			holder.totalText = (TextView) convertView.findViewById(R.id.total);
			convertView.setTag(holder);
		} else {
			// A recycled row brings its holder along, so scrolling does no further findViewById
			// lookups.
			holder = (WeShopCartViewHolder) convertView.getTag();
		}
		// Every element must be a CartEntry; anything else makes this cast throw
		// ClassCastException.
		CartEntry entry = (CartEntry) items.get(position);
		activity.imageLoader.loadImage(activity, entry.imageUrl, holder.shopImage, activity.defaultImage, 0, 0, null, 0);
		holder.nameText.setText(entry.shopName + " " + entry.name);
		holder.priceText.setText(activity.getString(R.string.price_format, entry.price));
		holder.countText.setText("x" + entry.count);
		holder.statusText.setText(entry.status);
		holder.timeText.setText(entry.time);
		holder.discountText.setText(entry.discount);
		// The total is price times count, e.g. 12.5 with count 3 gives 37.5, formatted with the
		// same price_format as the unit price.
		holder.totalText.setText(activity.getString(R.string.price_format, entry.price * entry.count));
		return convertView;
	}
}
