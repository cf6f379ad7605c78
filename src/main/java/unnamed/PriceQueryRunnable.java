/*
 * Background step of the quantity dialog. It asks the server for the order price using the shop,
 * the pending (not yet committed) quantity, the current receiver id and the sku. It then posts the
 * reply to the view's handler as a PriceResultRunnable, which applies it. Exceptions are only
 * logged, so a failed query changes nothing on screen.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class PriceQueryRunnable implements Runnable
{
	final QuantityConfirmClickListener confirmListener;
	
	PriceQueryRunnable(QuantityConfirmClickListener listener)
	{
		this.confirmListener = listener;
	}
	
	@Override
	public final void run() {
		try {
			PriceQueryResult queryResult = ApiClient.fetchOrderPrice(WeShopOrderSubmitView.getHostActivity(this.confirmListener.pickerListener.orderView),
				WeShopOrderSubmitView.getBuyItem(this.confirmListener.pickerListener.orderView).shopId, WeShopOrderSubmitView.getPendingCount(this.confirmListener.pickerListener.orderView),
					WeShopOrderSubmitView.getReceiverId(this.confirmListener.pickerListener.orderView), WeShopOrderSubmitView.getBuyItem(this.confirmListener.pickerListener.orderView).skuId);
			WeShopOrderSubmitView.getHandler(this.confirmListener.pickerListener.orderView).post(new PriceResultRunnable(this, queryResult));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
