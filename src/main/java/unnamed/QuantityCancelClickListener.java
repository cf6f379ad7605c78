/*
 * Cancel button of the quantity dialog, which only hides the dialog. The pending count is not
 * committed, and the next opening resets it from buyCount.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener implements View.OnClickListener
{
	private QuantityPickerClickListener pickerListener;
	
	QuantityCancelClickListener(QuantityPickerClickListener listener)
	{
		this.pickerListener = listener;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.getCountDialog(this.pickerListener.orderView).dismiss();
	}
}
