/*
 * Handles a click on the receiver area while showing the progress dialog. With no receiver on
 * file, it opens BaseActivity with action type 211 as a first, non-modify entry for request code
 * 60234 and closes the dialog at once. Otherwise ReceiverInfoRunnable loads the addresses on a new
 * thread and closes the dialog itself.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class ReceiverAddressClickListener implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;
	
	public ReceiverAddressClickListener(WeShopOrderSubmitView view) {
		this.orderView = view;
	}
	
	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.getProgressDialog(this.orderView).show();
		if (!WeShopOrderSubmitView.getOrderInfo(this.orderView).hasReceiver){
			Intent intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.orderView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getHostActivity(this.orderView).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(this.orderView).dismiss();
		}else{
			(new Thread(new ReceiverInfoRunnable(this))).start();
		}
	} 
}
