/*
 * List adapter over the activity's payItems that builds a paylist_item row for each position, with
 * an icon and a label. Each row gets a PayItemClickListener that carries the row's position. items
 * holds the activity's list reference rather than a copy, so getCount and getView read the list's
 * current contents.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	ArrayList items;
	Context context;
	final WeShopPayActivity activity;

	public PayItemAdapter(WeShopPayActivity activity, Context context) {
		this.activity = activity;
		this.items = activity.payItems; // 使用activity中的支付方式列表
		this.context = context; // 用于初始化inflater的Context
		// 初始化一个inflater用于加载用于显示的XML，以在getView中使用
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			final ViewGroup parent) {
		// A new row is inflated on every call, and convertView is never reused.
		final View v = inflater.inflate(R.layout.paylist_item, null);
		final ImageView icon = (ImageView) v.findViewById(R.id.item_icon);
		final TextView text = (TextView) v.findViewById(R.id.item_text);

		// Types 3, 4 and 5 map to paylogo_1, paylogo_2 and paylogo_5. Any other type uses paylogo_
		// plus its number, so type 2 gives paylogo_2. getIdentifier returns 0 if no drawable has
		// that name.
		if (((PayItem) items.get(position)).type == 3) {
			icon.setImageResource(activity.getResources().getIdentifier(
					"paylogo_1", "drawable", activity.getPackageName()));
		} else if (((PayItem) items.get(position)).type == 4) {
			icon.setImageResource(activity.getResources().getIdentifier(
					"paylogo_2", "drawable", activity.getPackageName()));
		} else if (((PayItem) items.get(position)).type == 5) {
			icon.setImageResource(activity.getResources().getIdentifier(
					"paylogo_5", "drawable", activity.getPackageName()));
		} else {
			icon.setImageResource(activity.getResources().getIdentifier(
					"paylogo_" + ((PayItem) items.get(position)).type,
					"drawable", activity.getPackageName()));
		}

		text.setText(((PayItem) items.get(position)).label);
		// Each row gets its own listener holding the position, which indexes items again when the
		// row is clicked.
		v.setOnClickListener(new PayItemClickListener(this, position));
		return v;
	}
}
