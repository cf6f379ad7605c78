/*
 * Applies an address picked on another screen to the order-submit view. It reacts only to request
 * code 60234 with result 10002 or 10003 and reads a ReceiverInfo from the returned intent. It then
 * shows the receiver fields in place of the add-receiver prompt, and stores the receiver id and
 * the receiver itself on the order info, which the submit button requires.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class ReceiverSelectResultListener implements ActivityResultListener {
  final WeShopOrderSubmitView orderView;

  public ReceiverSelectResultListener(WeShopOrderSubmitView view)
  {
    this.orderView = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      // These result codes are expected to arrive with a non-null intent; when the ReceiverInfo
      // extra is absent, nothing changes.
      ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (receiverInfo != null)
      {
        WeShopOrderSubmitView.getReceiverLayout(this.orderView).setVisibility(View.VISIBLE);
        
        WeShopOrderSubmitView.getReceiverNameView(this.orderView).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverPhoneView(this.orderView).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverAddressView(this.orderView).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getAddReceiverView(this.orderView).setVisibility(View.GONE);
        
        WeShopOrderSubmitView.getReceiverNameView(this.orderView).setText(receiverInfo.name);
        WeShopOrderSubmitView.getReceiverPhoneView(this.orderView).setText(receiverInfo.phone);
        WeShopOrderSubmitView.getReceiverAddressView(this.orderView).setText(receiverInfo.address);
        
        WeShopOrderSubmitView.setReceiverId(this.orderView, receiverInfo.id);
        WeShopOrderSubmitView.getOrderInfo(this.orderView).receiver = receiverInfo;
        // Only a new area id starts a re-price; picking another receiver in the same area keeps
        // the current prices.
        if (WeShopOrderSubmitView.getAreaId(this.orderView) != receiverInfo.areaId)
        {
        	WeShopOrderSubmitView.setAreaId(this.orderView, receiverInfo.areaId);
        	(new Thread(new ReceiverPriceRunnable(this))).start();
        }
      }
    }
  }
}
