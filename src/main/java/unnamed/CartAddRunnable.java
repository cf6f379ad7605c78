/*
 * Adds the selected item to the cart on a worker thread. It reads item, SKU and quantity from the
 * detail page and calls the cart-add endpoint. It then posts a success, failure or error runnable
 * to the page's handler, so toasts and badge changes happen on the UI thread. The loading dialog
 * shown by the click listener is dismissed after the request, whether it returned or threw.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CartAddRunnable implements Runnable {
  /**
   * Package-visible so the result runnables can reach the page through task.listener.pageView.
   */
  final CartToggleClickListener listener;

  CartAddRunnable(CartToggleClickListener listener) {
    this.listener=listener;
  }

  public final void run() {
    try {
      BaseActivity activity=WeShopDetailPageView.getActivity(listener.pageView);
      
      long itemId = WeShopDetailPageView.getItemId(listener.pageView);
      long skuId = WeShopDetailPageView.getSkuId(listener.pageView);
      int num = WeShopDetailPageView.getQuantityView(listener.pageView).getValue();
      
      // SkuId is sent as stored, which is -1 when the spec listeners have no complete selection.
      String url=AppConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartAdd." + AppConfig.pageExtension
        + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + num + AppConfig.getCommonParams(activity); 
      
      CartAddResult result=new CartAddResult(HttpClient.request(
          activity,
          url,
          0,
          true,
          false));
      
      // A successful response with a count of 0 or less posts no runnable, so only the dialog is
      // dismissed.
      if (result.status.success) {
        if (result.count > 0) {
          WeShopDetailPageView.getHandler(listener.pageView).post(new CartAddSuccessRunnable(this, result));
        } 
      } else {
        WeShopDetailPageView.getHandler(listener.pageView).post(new CartAddFailRunnable(this, result));
      } 
      WeShopDetailPageView.getLoadingDialog(listener.pageView).dismiss();
    } catch (Exception e) {
      e.printStackTrace();
      // The dialog is dismissed before the error toast is posted, so it does not stay up after an
      // exception.
      WeShopDetailPageView.getLoadingDialog(listener.pageView).dismiss();
      WeShopDetailPageView.getHandler(listener.pageView).post(new CartAddErrorRunnable(this, e));
    }
  }
}
