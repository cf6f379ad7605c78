/*
 * Requests a freight quote on a background thread after a new receiver has been chosen. It builds
 * the calculator URL from the cart id, the receiver's city id, the view's receiver id and the
 * common parameters, then posts the parsed FreightResult to the UI thread for
 * OrderCartFreightResultRunnable.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderCartView;

final class OrderCartFreightRunnable implements Runnable
{
	final OrderCartReceiverResultListener parent;
	private ReceiverInfo receiver;
	
	OrderCartFreightRunnable(OrderCartReceiverResultListener parent, ReceiverInfo receiver)
	{
		this.parent = parent;
		this.receiver = receiver;
	}
	
	@Override
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopOrderCartView.getActivity(this.parent.cartView);
			String cartId = WeShopOrderCartView.getCartId(this.parent.cartView);
			int cityId = this.receiver.cityId;
			// OrderCartReceiverResultListener stores this id on the view before it starts the
			// thread, so the id belongs to the same receiver as cityId.
			long receiverId = WeShopOrderCartView.getReceiverId(this.parent.cartView);
			String url = AppConfig.getServerUrl(activity,"") + ( "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?" ) + "&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId
						+ AppConfig.getCommonParams(activity);
			
			FreightResult result = new FreightResult(HttpClient.request(activity, url, 0, true, false));
			
			WeShopOrderCartView.getUiHandler(this.parent.cartView).post(new OrderCartFreightResultRunnable(this, result));
		}
		catch (Exception e)
		{
			// The shown freight and total stay as they were, and the message says the quote failed.
			e.printStackTrace();
			WeShopOrderCartView.getUiHandler(this.parent.cartView).post(new Runnable() {
				public void run() {
					// Runs on the UI thread and reaches the cart view through the enclosing
					// runnable's parent field.
					WeShopOrderCartView.showMessage(parent.cartView, WeShopOrderCartView.getActivity(parent.cartView), WeShopOrderCartView.getActivity(parent.cartView).getString(R.string.load_failed));
				}
			});
		}
	}
}
