/*
 * Re-prices the order after the receiver's area changes. On a background thread, it queries the
 * price for the shop, the committed buyCount, the new receiver id and the sku, then posts the
 * reply to the view's handler as a SubmitPriceTask. Unlike PriceQueryRunnable, it uses buyCount
 * instead of the pending count.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class ReceiverPriceRunnable implements Runnable
{
  final ReceiverSelectResultListener selectListener;

  ReceiverPriceRunnable(ReceiverSelectResultListener listener)
  {
  	this.selectListener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      PriceQueryResult priceQueryResult = ApiClient.fetchOrderPrice(WeShopOrderSubmitView.getHostActivity(this.selectListener.orderView), WeShopOrderSubmitView.getBuyItem(this.selectListener.orderView).shopId, WeShopOrderSubmitView.getBuyItem(this.selectListener.orderView).buyCount,  WeShopOrderSubmitView.getReceiverId(this.selectListener.orderView), WeShopOrderSubmitView.getBuyItem(this.selectListener.orderView).skuId);
      WeShopOrderSubmitView.getHandler(this.selectListener.orderView).post(new SubmitPriceTask(this, priceQueryResult));
    }
    catch (Exception e)
    {
      // A failed query is only logged, so prices stay as they were for the new area.
      e.printStackTrace();
    }
  }
}
