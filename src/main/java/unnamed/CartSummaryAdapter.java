/*
 * Lists cart promotion items as one-line rows, each a single label built from the item's type and
 * values. A row keeps its holder in its tag for reuse, and the item for a position is read before
 * the row is made or reused.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartSummaryAdapter extends BaseAdapter {
	private WeShopOrderCartView view;
	private Context context;
	/**
	 * The caller's list is stored as is and is read on every call.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public CartSummaryAdapter(WeShopOrderCartView view, Context context, ArrayList items) {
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
		// Ids are plain positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItem item = (CartItem) this.items.get(position);
		View rowView = convertView;
		CartSummaryHolder itemViewHolder = null;

		if (rowView == null) {
			itemViewHolder = new CartSummaryHolder(this.view);
			rowView = this.inflater.inflate(R.layout.we_shop_offer_row, null);
			itemViewHolder.label = ((TextView) rowView.findViewById(R.id.item_label));
			rowView.setTag(itemViewHolder);
		} else {
			itemViewHolder = (CartSummaryHolder) rowView.getTag();
		}

		// The label is looked up again even on a recycled row, which finds the same view its
		// holder already had.
		itemViewHolder.label = ((TextView) rowView.findViewById(R.id.item_label));
		// Type 1 formats the condition and benefit values into the threshold pattern. Type 3 puts
		// only the benefit value into the cash pattern. Type 0 shows the skip text. No other type
		// sets any text.
		if (item.type == 1) {
			// The format patterns come from the cart view's resources, while the skip text comes
			// from the context's resources.
			itemViewHolder.label.setText(String.format(this.view.getResources().getString(R.string.offer_threshold_format), item.condition.value, item.benefit.value));
		} else if (item.type == 3) {
			itemViewHolder.label.setText(String.format(this.view.getResources().getString(R.string.offer_cash_format), item.benefit.value));
		} else if (item.type == 0) {
			itemViewHolder.label.setText(this.context.getResources().getString(R.string.offer_skip));
		}
		return rowView;
	}
}
