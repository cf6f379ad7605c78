/*
 * Posted to the view's handler by OrderSubmitRunnable when the server rejects an order. The
 * rejection message is therefore shown from the handler's thread instead of the background submit
 * thread.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class OrderSubmitErrorPoster
  implements Runnable
{
  private OrderSubmitResult2 result;
  private OrderSubmitRunnable submitTask;

  OrderSubmitErrorPoster(OrderSubmitRunnable submitTask, OrderSubmitResult2 result)
  {
    this.submitTask = submitTask;
    this.result = result;
  }
  
  @Override
  public final void run() {
  	WeShopOrderSubmitView.showMessage(this.submitTask.buttonListener.orderView, WeShopOrderSubmitView.getHostActivity(this.submitTask.buttonListener.orderView), this.result.status.message);
  }
}
