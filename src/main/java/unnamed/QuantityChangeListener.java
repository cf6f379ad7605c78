/*
 * Receives each count change from the quantity wheel and records it as the pending count. It marks
 * the count as changed when the new value differs from the previous pending one; the confirm
 * button later acts on that flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements CountChangeListener
{
	private QuantityPickerClickListener pickerListener;
	
	QuantityChangeListener(QuantityPickerClickListener listener)
	{
		this.pickerListener = listener;
	}
	
	@Override
	public final void onCountChanged(int count)
	{
    	// The comparison runs before the set below. Once raised, the flag stays true even if the
    	// wheel returns to the original count, until PriceResultRunnable clears it.
    	if (count != WeShopOrderSubmitView.getPendingCount(this.pickerListener.orderView))
    		WeShopOrderSubmitView.setCountChanged(this.pickerListener.orderView, true);
    	WeShopOrderSubmitView.setPendingCount(this.pickerListener.orderView, count);
    	// A count above stock only raises a toast; the value is still kept as pending.
    	if (count > WeShopOrderSubmitView.getBuyItem(this.pickerListener.orderView).stock) {
    		Toast.makeText(WeShopOrderSubmitView.getHostActivity(this.pickerListener.orderView), WeShopOrderSubmitView.getHostActivity(this.pickerListener.orderView).getString(R.string.stock_exceeded), Toast.LENGTH_SHORT).show();
    	}
	}
}
