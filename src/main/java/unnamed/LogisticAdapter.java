/*
 * List adapter for logistic entries that reuses row views through a LogisticViewHolder stored as
 * each view's tag. Each row shows the entry's day label (hidden when empty), a time cut from its
 * timestamp, and its message. The first row gets the head background with white text, and the
 * other rows get the item background with dark text. LogisticParseTask swaps the backing list
 * through setItems and then calls notifyDataSetChanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

	private WeShopLogisticView view;

	private BaseActivity activity;

	private LayoutInflater inflater;

	private List items;

	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity,
			List items) {
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		LogisticViewHolder holder;
		// A recycled view without a tag has no holder to reuse, so a new row is inflated.
		if (convertView == null || (convertView.getTag() == null)) {
			holder = new LogisticViewHolder(view);
			convertView = inflater.inflate(R.layout.weshop_listitem_logistic,
					null);
			holder.dayLabelView = (TextView) convertView
					.findViewById(R.id.weshop_listitem_logistic_day);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.weshop_listitem_logistic_time);
			holder.messageView = (TextView) convertView
					.findViewById(R.id.weshop_listitem_logistic_message);
			holder.rowLayout = (RelativeLayout) convertView
					.findViewById(R.id.weshop_listitem_logistic_relativelayout);
			convertView.setTag(holder);
		} else {
			holder = (LogisticViewHolder) convertView.getTag();
		}

		// init
		if (position == 0) {
			holder.rowLayout
					.setBackgroundResource(R.drawable.weshop_listview_head_background);

			holder.timeView.setTextColor(view.getResources().getColor(
					android.R.color.white));
			holder.messageView.setTextColor(view.getResources().getColor(
					android.R.color.white));
		} else {
			holder.rowLayout
					.setBackgroundResource(R.drawable.weshop_listview_item_background);
			holder.timeView.setTextColor(Color.parseColor("#444649"));
			holder.messageView.setTextColor(Color.parseColor("#444649"));
		}

		LogisticEntry logisticEntry = (LogisticEntry) items.get(position);
		// dayLabel
		if (logisticEntry.dayLabel.equals("")) {
			holder.dayLabelView.setVisibility(View.GONE);
		} else {
			holder.dayLabelView.setVisibility(View.VISIBLE);
			holder.dayLabelView.setText(logisticEntry.dayLabel);
		}

		// time
		holder.timeView.setText(logisticEntry.time.substring(logisticEntry.time
				.indexOf(" ") + 1, logisticEntry.time.lastIndexOf(":")));

		// message
		holder.messageView.setText(logisticEntry.message);

		return convertView;
	}
}
