/*
 * Turns a list of action items into slide-menu rows, each with an icon, a label and a click
 * handler. Rows are reused through a holder kept in each view's tag. Menu types 100, 101, 105 and
 * 102 get fixed icons, labels and listeners. Any other item picks a built-in icon from its action
 * id and keywords in its name, or else loads its remote icon, and opens the item on click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	final BaseMenuBar menuBar;
	Activity activity;
	String label;
	private LayoutInflater mInflater;
	private ArrayList items;

	public MenuItemAdapter(BaseMenuBar menuBar, Activity activity,
			ArrayList items, String label) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.label = label;
		this.mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ActionItem item = (ActionItem) this.items.get(position);
		// A null item returns convertView unchanged, and it may be null.
		if (item != null) {
			View rowView = null;
			MenuItemHolder holder;
			// A recycled view is reused only when its tag is a MenuItemHolder. Otherwise a new row
			// is inflated without a parent and tagged with a fresh holder.
			if ((convertView == null) || (convertView.getTag() == null)
					|| (!(convertView.getTag() instanceof MenuItemHolder))) {
				holder = new MenuItemHolder(this);
				rowView = this.mInflater.inflate(R.layout.slide_menu_item,
						null);
				holder.icon = (ImageView) rowView.findViewById(R.id.slide_image);
				holder.label = ((TextView) rowView.findViewById(R.id.slide_text));
				rowView.setTag(holder);
				convertView = rowView;
			} else {
				rowView = convertView;
				holder = (MenuItemHolder) convertView.getTag();
			}
			switch (item.menuType) {
			case 100:
				holder.icon.setBackgroundResource(R.drawable.menu_home);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.home));
				rowView.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.menu_more);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.menu_more));
				rowView.setOnClickListener(new MenuItem101ClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.menu_save);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.menu_save));
				rowView.setOnClickListener(new MenuItem105ClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.menu_refresh);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.menu_refresh));
				rowView.setOnClickListener(new MenuActionClickListener(this));
				break;
			default:
				// pick a built-in icon from the action and its name; otherwise the remote icon is loaded
				int bgIcon = 0;
				// Rules run in order and the first match wins. Action 401 is checked before any
				// name, so an action 500 item whose name holds both the news and photo keywords
				// gets the news icon. Keywords come from string resources, and any exception here
				// leaves bgIcon at 0.
				try {
					Context context = this.activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String name = item.name;
					if (actionId == 401) {
						bgIcon = R.drawable.menu_icon_user;
					} else if ((zid == 5)
							&& (actionId == 1)
							&& (name.indexOf(context
									.getString(R.string.kw_forum)) != -1)) {
						bgIcon = R.drawable.menu_icon_forum;
					} else if ((actionId == 500)
							&& (name.indexOf(context
									.getString(R.string.kw_news)) != -1)) {
						bgIcon = R.drawable.menu_icon_news;
					} else if ((actionId == 500)
							&& (name.indexOf(context
									.getString(R.string.kw_photo)) != -1)) {
						bgIcon = R.drawable.menu_icon_photo;
					} else if (actionId == 800) {
						bgIcon = R.drawable.menu_icon_map;
					} else if ((actionId == 500)
							&& (name.indexOf(context
									.getString(R.string.kw_video)) != -1)) {
						bgIcon = R.drawable.menu_icon_video;
					} else if ((actionId == 500)
							&& (name.indexOf(context
									.getString(R.string.kw_product)) != -1)) {
						bgIcon = R.drawable.menu_icon_product;
					} else if ((actionId == 500)
							&& (name.indexOf(context
									.getString(R.string.kw_event)) != -1)) {
						bgIcon = R.drawable.menu_icon_event;
					} else if ((name.indexOf(context
							.getString(R.string.kw_about)) != -1)
							|| (name.indexOf(context
									.getString(R.string.kw_intro)) != -1)) {
						bgIcon = R.drawable.menu_icon_about;
					} else if (name.indexOf(context
							.getString(R.string.kw_contact)) != -1) {
						bgIcon = R.drawable.menu_icon_contact;
					} else if (name.indexOf(context
							.getString(R.string.kw_message)) != -1) {
						bgIcon = R.drawable.menu_icon_message;
					} else if (name.indexOf(context
							.getString(R.string.kw_notice)) != -1) {
						bgIcon = R.drawable.menu_icon_notice;
					} else if (actionId == 500) {
						bgIcon = R.drawable.menu_icon_page;
					}
				} catch (Exception ex) {
				}
				if (bgIcon != 0) {
					holder.icon.setBackgroundResource(bgIcon);
				} else if (!item.iconUrl.equals("")) {
					// The 32x32 size token is replaced with 64x64 and written back into the item,
					// and the image is requested at 128 by 128.
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity,
							item.iconUrl, holder.icon, null, 128, 128, null, 0);
				}
				// An empty name, or a zero bgIcon with an empty URL, leaves whatever label or icon
				// a recycled row already showed.
				if (!item.name.equals("")) {
					holder.label.setText(item.name);
				}
				rowView.setOnClickListener(new ActionItemClickListener(this, item));
			}
		}
		// For a new row, convertView was set to the inflated view above.
		return convertView;
	}
}
