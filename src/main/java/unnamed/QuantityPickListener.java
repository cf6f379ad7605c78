/*
 * Confirms a quantity picked in a dialog on the order submit view. It closes the dialog, stores
 * the range's value as the buy item's count, and shows that count in the view's count text.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.MyRange;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class QuantityPickListener implements View.OnClickListener {
	private MyRange quantityRange;

	private Dialog dialog;

	private WeShopOrderSubmitView orderView;

	public QuantityPickListener(WeShopOrderSubmitView view,
			Dialog dialog, MyRange range) {
		this.orderView = view;
		this.dialog = dialog;
		this.quantityRange = range;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		WeShopOrderSubmitView.getBuyItem(this.orderView).buyCount = this.quantityRange.getValue();
		// The label uses the plus_multiply string resource as a format string, with the picked
		// count as its only argument.
		WeShopOrderSubmitView.getCountView(this.orderView).setText(String.format(
				this.orderView.getResources().getString(R.string.plus_multiply),
				quantityRange.getValue()));
	}}
