/*
 * Feeds a ListView with CityItem rows for the select-city screen. getView reuses rows through a
 * CityViewHolder tag, sets the name, colours the leading rows by level and attaches a touch and a
 * click listener bound to the row position. Those listeners read cityView and cities back through
 * this adapter, which is why both fields are package-visible.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	/**
	 * Lets the listeners reach the level, pre-city list, activity and progress dialog.
	 */
	final WeShopSelectCityView cityView;
	public ArrayList cities = new ArrayList();
	private LayoutInflater inflater;

	public CityListAdapter(WeShopSelectCityView wsSelectCityView, Context context, ArrayList cities) {
		this.cityView = wsSelectCityView;
		// The caller's list is kept by reference, not copied.
		this.cities = cities;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem cityItem = (CityItem)this.cities.get(position);
		if (cityItem != null) {
			CityViewHolder holder;
			// Only views tagged with a CityViewHolder are reused; any other view is replaced by a
			// freshly inflated row.
			if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CityViewHolder))) {
				holder = (CityViewHolder)convertView.getTag();
			} else {
				holder = new CityViewHolder(this, (byte)0);
				convertView = this.inflater.inflate(R.layout.city_list_item, null);
				holder.nameText = ((TextView)convertView.findViewById(R.id.city_name));
				convertView.setTag(holder);
			}
			// With an empty name the text is not set, so a recycled row keeps the text it showed
			// before.
			if (!cityItem.name.equals("")) {
				holder.nameText.setText(cityItem.name);
			}
			// Listeners are replaced on every bind because a recycled row can now stand for a
			// different position.
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			// Level 1 highlights row 0, level 2 gives row 0 full colour and row 1 half alpha, and
			// every other row is white; CityItemTouchListener restores these same colours.
			switch (WeShopSelectCityView.getLevel(this.cityView)) {
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.color_cc0000);
				} else {
					convertView.setBackgroundResource(R.color.white);
				}
				break;
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.color_cc0000);
				} else if (position == 1) {
					convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.cityView).getString(R.color.color_cc0000).replace("#ff", "#7f")));
				} else {
					convertView.setBackgroundResource(R.color.white);
				}
				break;
			default:
				convertView.setBackgroundResource(R.color.white);
			}
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}
}
