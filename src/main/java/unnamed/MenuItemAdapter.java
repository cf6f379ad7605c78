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

/**
 * Adapter for the slide menu. Types 100, 101, 102 and 105 get a fixed icon, label and action.
 * Every other item is resolved from its action id and name.
 */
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
		// A null entry returns convertView unchanged, which may itself be null.
		final ActionItem gridViewInfo = (ActionItem) this.items.get(position);
		if (gridViewInfo != null) {
			View gridView = null;
			MenuItemHolder holder;
			// A row is reused only if its tag is a MenuItemHolder. Any other row is replaced by a
			// freshly inflated one.
			if ((convertView == null) || (convertView.getTag() == null)
					|| (!(convertView.getTag() instanceof MenuItemHolder))) {
				holder = new MenuItemHolder(this);
				gridView = this.mInflater.inflate(R.layout.slide_menu_item,
						null);
				holder.icon = (ImageView) gridView.findViewById(R.id.slide_image);
				holder.label = ((TextView) gridView.findViewById(R.id.slide_text));
				gridView.setTag(holder);
				convertView = gridView;
			} else {
				gridView = convertView;
				holder = (MenuItemHolder) convertView.getTag();
			}
			// The listener is set on every bind because rows are recycled across positions.
			switch (gridViewInfo.menuType) {
			case 100:
				holder.icon.setBackgroundResource(R.drawable.menu_home);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.home));
				gridView.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.menu_more);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.menu_more));
				gridView.setOnClickListener(new MenuItem101ClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.menu_save);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.menu_save));
				gridView.setOnClickListener(new MenuItem105ClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(R.drawable.menu_refresh);
				holder.label.setText(this.menuBar.getResources().getString(
						R.string.menu_refresh));
				gridView.setOnClickListener(new MenuActionClickListener(this));
				break;
			default:
				// pick a built-in icon from the action and its name; otherwise the remote icon is loaded
				int bgIcon = 0;
				// The rules are checked in order and the first match wins. Any exception, such as
				// a null name, leaves bgIcon at 0.
				try {
					Context context = this.activity;
					int bindType = gridViewInfo.zid;
					int actionID = gridViewInfo.actionId;
					String actionParam = gridViewInfo.name;
					if (actionID == 401) {
						bgIcon = R.drawable.menu_icon_user;
					} else if ((bindType == 5)
							&& (actionID == 1)
							&& (actionParam.indexOf(context
									.getString(R.string.kw_forum)) != -1)) {
						bgIcon = R.drawable.menu_icon_forum;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(R.string.kw_news)) != -1)) {
						bgIcon = R.drawable.menu_icon_news;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(R.string.kw_photo)) != -1)) {
						bgIcon = R.drawable.menu_icon_photo;
					} else if (actionID == 800) {
						bgIcon = R.drawable.menu_icon_map;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(R.string.kw_video)) != -1)) {
						bgIcon = R.drawable.menu_icon_video;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(R.string.kw_product)) != -1)) {
						bgIcon = R.drawable.menu_icon_product;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(R.string.kw_event)) != -1)) {
						bgIcon = R.drawable.menu_icon_event;
					} else if ((actionParam.indexOf(context
							.getString(R.string.kw_about)) != -1)
							|| (actionParam.indexOf(context
									.getString(R.string.kw_intro)) != -1)) {
						bgIcon = R.drawable.menu_icon_about;
					} else if (actionParam.indexOf(context
							.getString(R.string.kw_contact)) != -1) {
						bgIcon = R.drawable.menu_icon_contact;
					} else if (actionParam.indexOf(context
							.getString(R.string.kw_message)) != -1) {
						bgIcon = R.drawable.menu_icon_message;
					} else if (actionParam.indexOf(context
							.getString(R.string.kw_notice)) != -1) {
						bgIcon = R.drawable.menu_icon_notice;
					} else if (actionID == 500) {
						bgIcon = R.drawable.menu_icon_page;
					}
				} catch (Exception ex) {
				}
				// Built-in icons take precedence, and the remote icon is loaded only when none
				// matched and a URL exists.
				if (bgIcon != 0) {
					holder.icon.setBackgroundResource(bgIcon);
				} else if (!gridViewInfo.iconUrl.equals("")) {
					// The URL is rewritten to request the larger size, e.g. "icons/32x32/a.png"
					// becomes "icons/64x64/a.png". The item itself is changed, so later binds see
					// the new URL.
					gridViewInfo.iconUrl = gridViewInfo.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity,
							gridViewInfo.iconUrl, holder.icon, null, 128, 128, null, 0);
				}
				if (!gridViewInfo.name.equals("")) {
					holder.label.setText(gridViewInfo.name);
				}
				gridView.setOnClickListener(new ActionItemClickListener(this, gridViewInfo));
			}
		}
		return convertView;
	}
}
