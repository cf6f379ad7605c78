/*
 * Handles a choice in the option dialog for one spec group of the cart, the group given by
 * position. It updates that group's selected value and the running price, shows the new total,
 * then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class OrderCartSpecClickListener implements AdapterView.OnItemClickListener {
	private WeShopOrderCartView view;
	private int position;
	private Dialog dialog;

	public OrderCartSpecClickListener(WeShopOrderCartView view, int position,
			Dialog dialog) {
		this.view = view;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View itemView, int itemPosition, long id) {
		// When available is 0, no choice is recorded: selectedValue becomes -1 and selected false,
		// the same defaults SelectedSpec starts with.
		if (view.specItems.get(this.position).get(itemPosition).available != 0) {
			view.selectedSpecs.get(this.position).selectedValue = view.specItems
					.get(this.position).get(itemPosition).valueId;
			view.selectedSpecs.get(this.position).selected = true;
		} else {
			view.selectedSpecs.get(this.position).selectedValue = -1;
			view.selectedSpecs.get(this.position).selected = false;
		}
		// The price of any value already marked selected in this group is subtracted before all
		// marks are cleared, so the clicked value's price replaces it instead of adding to it;
		// each price string must parse as a double.
		for (int n = 0; n < view.specItems.get(this.position).size(); n++) {
			if (view.specItems.get(this.position).get(n).selected) {
				WeShopOrderCartView.removePrice(view, 
						Double.parseDouble(view.specItems
								.get(this.position).get(n).priceInfo.value));
			}
			view.specItems.get(this.position).get(n).selected = false;
		}
		WeShopOrderCartView.addPrice(view, Double.parseDouble(view.specItems
				.get(this.position).get(itemPosition).priceInfo.value));
		view.specItems.get(this.position).get(itemPosition).selected = true;
		WeShopOrderCartView.getSpecAdapter(view).notifyDataSetChanged();
		dialog.dismiss();
		// The shown total is total minus discount plus freight, floored at zero: a total of 30, a
		// discount of 35 and freight of 0 give -5, so 0.00 is shown.
		if(WeShopOrderCartView.totalPrice(view) - WeShopOrderCartView.discount(view) + WeShopOrderCartView.freight(view) > 0) {
			WeShopOrderCartView.priceView(view).setText(
					WeShopOrderCartView.priceSymbol(view)
							+ String.format("%.2f", WeShopOrderCartView.totalPrice(view)
									- WeShopOrderCartView.discount(view) + WeShopOrderCartView.freight(view)));
		} else {
			WeShopOrderCartView.priceView(view).setText(
					WeShopOrderCartView.priceSymbol(view)
							+ String.format("%.2f", 0.0));
		}
	}
}
