/*
 * Asks the server on a worker thread whether the order has been paid, then posts
 * PaySuccessRunnable or PayFailRunnable to the activity's handler.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.WeShopPayActivity;

final class PayCheckTask implements Runnable {
  final PayCheckDialogListener parent;
  final DialogInterface dialog;

  PayCheckTask(PayCheckDialogListener paramListener, DialogInterface paramDialogInterface) {
    parent = paramListener;
    dialog = paramDialogInterface;
  }

  public final void run() {
    try {
      WeShopPayActivity localWeShopPayActivity = parent.activity;
      long l = WeShopPayActivity.getOrderId(parent.activity);
      String str1 = WeShopPayActivity.getOrderIds(parent.activity);
      // The single order id goes in as TID and the id list string as TIDs, followed by the common
      // params.
      String str2 = AppConfig.getServerUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + AppConfig.pageExtension + "?TID=" + l + "&TIDs=" + str1 + AppConfig.getCommonParams(localWeShopPayActivity);

      PayCheckResponse convertedResponse = new PayCheckResponse(HttpClient.request(localWeShopPayActivity, str2, 0, true, false));

      // Success needs both a successful status and the paid flag; anything else, an unpaid order
      // included, posts PayFailRunnable.
      if ((convertedResponse.status.success) && (convertedResponse.paid)) {
        WeShopPayActivity.getHandler(parent.activity).post(new PaySuccessRunnable(this));
      } else {
        WeShopPayActivity.getHandler(parent.activity).post(new PayFailRunnable(this));
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
