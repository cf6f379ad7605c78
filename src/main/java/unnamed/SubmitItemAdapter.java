/*
 * Shows the promotion items of an order being submitted, one label per row. It uses the same row
 * layout and the same text rules by type as the cart summary list. The holder kept in the row's
 * tag is reused, and its label view is found again on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter {
	private WeShopOrderSubmitView view;
	private Context context;
	/**
	 * The caller's list itself, not a copy; positions index straight into it.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public SubmitItemAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
		this.view = view;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// An item's id is its position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SubmitItemHolder itemViewHolder = null;
		View rowView = convertView;
		CartItem item = (CartItem) this.items.get(position);
		if (rowView == null) {
			itemViewHolder = new SubmitItemHolder(this.view);
			rowView = this.inflater.inflate(R.layout.we_shop_offer_row, null);
			itemViewHolder.nameView = ((TextView) rowView.findViewById(R.id.item_label));
			rowView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (SubmitItemHolder) rowView.getTag();
		}
		// This lookup repeats on recycled rows and returns the view the holder already holds.
		itemViewHolder.nameView = ((TextView) rowView.findViewById(R.id.item_label));
		// Type 1 fills the threshold pattern with the condition value and then the benefit value.
		// Type 3 fills the cash pattern with the benefit value alone. Type 0 shows the skip text.
		// Any other type sets nothing.
		if (item.type == 1) {
			// The format patterns come from the submit view's resources, while the skip text below
			// comes from the context.
			itemViewHolder.nameView.setText(String.format(this.view.getResources().getString(R.string.offer_threshold_format), item.condition.value, item.benefit.value));
		} else if (item.type == 3) {
			itemViewHolder.nameView.setText(String.format(this.view.getResources().getString(R.string.offer_cash_format), item.benefit.value));
		} else if (item.type == 0) {
			itemViewHolder.nameView.setText(this.context.getResources().getString(R.string.offer_skip));
		}
		return rowView;
	}
}
