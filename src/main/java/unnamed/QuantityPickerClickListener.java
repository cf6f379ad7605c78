/*
 * Opens the quantity dialog for the order-submit view. The dialog is built on the first click and
 * kept on the view, and later clicks only show it again. Each click first resets the pending count
 * to the committed buyCount. The dialog's wheel, confirm and cancel controls are wired to
 * QuantityChangeListener, QuantityConfirmClickListener and QuantityCancelClickListener, which
 * reach the view through this listener's orderView.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.MyRange;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class QuantityPickerClickListener implements View.OnClickListener
{
  final WeShopOrderSubmitView orderView;

  public QuantityPickerClickListener(WeShopOrderSubmitView view)
  {
    this.orderView = view;
  }

  @Override
  public final void onClick(View view)
  {
  	// Resetting on every click means a count left pending by a cancelled dialog does not carry
  	// into the next opening.
  	WeShopOrderSubmitView.setPendingCount(this.orderView, WeShopOrderSubmitView.getBuyItem(this.orderView).buyCount);
        if (WeShopOrderSubmitView.getCountDialog(this.orderView) == null) {
			WeShopOrderSubmitView.setCountDialog(this.orderView, new Dialog(WeShopOrderSubmitView.getHostActivity(this.orderView)));
			// The feature must be requested before setContentView.
			WeShopOrderSubmitView.getCountDialog(this.orderView).requestWindowFeature(Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getCountDialog(this.orderView).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(this.orderView).setContentView(R.layout.we_shop_count_dialog);
        	WeShopOrderSubmitView.getCountDialog(this.orderView).show();
	    	((TextView) WeShopOrderSubmitView.getCountDialog(this.orderView).findViewById(R.id.count_stock)).setText("" + WeShopOrderSubmitView.getBuyItem(this.orderView).stock);
	    	new MyRange(WeShopOrderSubmitView.getHostActivity(this.orderView));
	    	MyRange wheel = (MyRange) WeShopOrderSubmitView.getCountDialog(this.orderView).findViewById(R.id.count_range);
	    	wheel.setCount(WeShopOrderSubmitView.getBuyItem(this.orderView).buyCount);
	    	// The wheel starts at the committed quantity and is capped at the item's stock.
	    	wheel.setMax(WeShopOrderSubmitView.getBuyItem(this.orderView).stock);
	    	wheel.setOnChange(new QuantityChangeListener(this));
	    	// The confirm and cancel handlers are created once with the dialog and hold this
	    	// listener, so they keep acting on the same orderView.
	    	WeShopOrderSubmitView.getCountDialog(this.orderView).findViewById(R.id.count_confirm).setOnClickListener(new QuantityConfirmClickListener(this));
	    	WeShopOrderSubmitView.getCountDialog(this.orderView).findViewById(R.id.count_cancel).setOnClickListener(new QuantityCancelClickListener(this));
        } else {
        	// The dialog is reused as built, so the stock label and the wheel maximum stay as set
        	// on the first opening.
        	WeShopOrderSubmitView.getCountDialog(this.orderView).show();
        }
  }
}
