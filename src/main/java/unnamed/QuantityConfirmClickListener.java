/*
 * Confirm button of the quantity dialog. It closes the dialog and starts PriceQueryRunnable on a
 * new thread, but only when the count changed and the receiver id is positive. Without a receiver,
 * the change is neither priced nor committed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class QuantityConfirmClickListener implements View.OnClickListener
{
	final QuantityPickerClickListener pickerListener;
	
	QuantityConfirmClickListener(QuantityPickerClickListener listener)
	{
		this.pickerListener = listener;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.getCountDialog(this.pickerListener.orderView).dismiss();
		if (WeShopOrderSubmitView.isCountChanged(this.pickerListener.orderView) && (WeShopOrderSubmitView.getReceiverId(this.pickerListener.orderView) != 0)
				&& (WeShopOrderSubmitView.getReceiverId(this.pickerListener.orderView) > 0)) {
			(new Thread(new PriceQueryRunnable(this))).start();
		}
	}
}
