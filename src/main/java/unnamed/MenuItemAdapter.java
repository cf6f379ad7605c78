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
				.getSystemService("layout_inflater");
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
				gridView = this.mInflater.inflate(2130903111,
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
				holder.icon.setBackgroundResource(2130837617);
				holder.label.setText(this.menuBar.getResources().getString(
						2131165266));
				gridView.setOnClickListener(new HomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(2130837619);
				holder.label.setText(this.menuBar.getResources().getString(
						2131165242));
				gridView.setOnClickListener(new MenuItem101ClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(2130837625);
				holder.label.setText(this.menuBar.getResources().getString(
						2131165342));
				gridView.setOnClickListener(new MenuItem105ClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(2130837622);
				holder.label.setText(this.menuBar.getResources().getString(
						2131165241));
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
						bgIcon = 2130837612;
					} else if ((bindType == 5)
							&& (actionID == 1)
							&& (actionParam.indexOf(context
									.getString(2131165239)) != -1)) {
						bgIcon = 2130837601;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(2131165324)) != -1)) {
						bgIcon = 2130837630;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(2131165240)) != -1)) {
						bgIcon = 2130837615;
					} else if (actionID == 800) {
						bgIcon = 2130837613;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(2131165325)) != -1)) {
						bgIcon = 2130837624;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(2131165227)) != -1)) {
						bgIcon = 2130837623;
					} else if ((actionID == 500)
							&& (actionParam.indexOf(context
									.getString(2131165230)) != -1)) {
						bgIcon = 2130837616;
					} else if ((actionParam.indexOf(context
							.getString(2131165231)) != -1)
							|| (actionParam.indexOf(context
									.getString(2131165232)) != -1)) {
						bgIcon = 2130837610;
					} else if (actionParam.indexOf(context
							.getString(2131165233)) != -1) {
						bgIcon = 2130837620;
					} else if (actionParam.indexOf(context
							.getString(2131165234)) != -1) {
						bgIcon = 2130837632;
					} else if (actionParam.indexOf(context
							.getString(2131165235)) != -1) {
						bgIcon = 2130837631;
					} else if (actionID == 500) {
						bgIcon = 2130837634;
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
