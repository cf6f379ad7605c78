/*
 * Turns a list of ActionItem objects into grid cells for the main activity. Each cell shows the
 * item's name and an icon loaded through this adapter's own ImageLoader. A click goes to an
 * ActionClickListener holding this adapter and the item. The cart cell also reads the shared
 * MyApplication.cartCount.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.main;

import java.util.ArrayList;

/**
 * The home page's grid of actions: icon and name, with the cart count on the cart's cell.
 */
public final class ActionItemHolder extends BaseAdapter {
	final main activity;
	private ArrayList items;
	private ImageLoader imageLoader = new ImageLoader();

	public ActionItemHolder(main activity, ArrayList items) {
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
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		// A fresh cell is inflated on every call, so a badge shown earlier never carries over into
		// another item's cell.
		View view = LayoutInflater.from(activity).inflate(R.layout.home_item, null);
		((TextView) view.findViewById(R.id.label)).setText(item.name);
		imageLoader.loadImage(activity, item.iconUrl, (ImageView) view.findViewById(R.id.icon), null, 0, 0, null, 0);
		TextView badge = (TextView) view.findViewById(R.id.count);
		// The badge appears only for action type 250 with a positive count; a count of 3 shows
		// "3", while 0 leaves the layout's default visibility.
		if (item.actionType == 250 && MyApplication.cartCount > 0) {
			badge.setText("" + MyApplication.cartCount);
			badge.setVisibility(View.VISIBLE);
		}
		view.setOnClickListener(new ActionClickListener(this, item));
		return view;
	}
}
