/*
 * Takes the result of the receiver screens, that is request code 60234 with result code 10002 or
 * 10003. It shows the chosen receiver's name, contact number and address, and stores the receiver
 * on the view and the cart info. When the receiver id differs from the last one, it starts a
 * freight recalculation thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderCartView;

public final class OrderCartReceiverResultListener implements ActivityResultListener 
{
	final WeShopOrderCartView cartView;
	
	public OrderCartReceiverResultListener(final WeShopOrderCartView cartView)
	{
		this.cartView = cartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,final Intent data)
	{
		if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) 
		{
			ReceiverInfo receiver = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			
			if (receiver != null) 
			{
				WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getAddReceiverView(this.cartView).setVisibility(View.GONE);
				
				String label = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.receiver_name);
				
				// The mobile number is preferred over the phone number. When both are empty, the
				// name view keeps its earlier text.
				if (!receiver.mobile.equals("")) 
				{
					WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiver.name + "  " + receiver.mobile);
				} 
				else if (!receiver.phone.equals("")) 
				{
					WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label + " " + receiver.name + "  " + receiver.phone);
				}
				
				WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(receiver.address);
				WeShopOrderCartView.setReceiverId(this.cartView,receiver.id);
				// A non-null receiver here is what OrderCartSubmitClickListener requires before it
				// submits.
				WeShopOrderCartView.getCartInfo(this.cartView).receiver = receiver;
				
				// Recalculate the freight only when the receiver changed
				if (WeShopOrderCartView.getLastReceiverId(this.cartView) != receiver.id) {
					// The last id is updated before the thread starts, so picking the same
					// receiver again sends no new freight request.
					WeShopOrderCartView.setLastReceiverId(this.cartView,receiver.id);
					new Thread(new OrderCartFreightRunnable(this, receiver)).start();
				}
			}
		}
	}
}
