/*
 * Background half of the receiver click. It fetches the receiver addresses, then opens
 * BaseActivity with them and action type 210 for request code 60234, the code that
 * ReceiverSelectResultListener checks.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class ReceiverInfoRunnable implements Runnable
{
	private ReceiverAddressClickListener addressListener;
	
	ReceiverInfoRunnable(ReceiverAddressClickListener listener)
	{
		this.addressListener = listener;
	}
	
	/**
	 * 
	 * 获取收货人信息API
	 */
  @Override
  public final void run()
  {
    try
    {
      ApiResult receiverInfo = ApiClient.getReceiverAddresses(WeShopOrderSubmitView.getHostActivity(this.addressListener.orderView));
      Intent intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.addressListener.orderView), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 210;
      intent.putExtra("ReceiverInfo", receiverInfo);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderSubmitView.getHostActivity(this.addressListener.orderView).startActivityForResult(intent, 60234);
      // Closed after the activity is started and again in the catch, so both paths close the
      // dialog opened by the click.
      WeShopOrderSubmitView.getProgressDialog(this.addressListener.orderView).dismiss();
    }
    catch (Exception e)
    {
      // A failed fetch is only logged, and no address screen opens.
      e.printStackTrace();
      WeShopOrderSubmitView.getProgressDialog(this.addressListener.orderView).dismiss();
    }
  }
}
