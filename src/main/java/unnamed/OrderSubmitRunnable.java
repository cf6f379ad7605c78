/*
 * Runs on the background thread started by the submit button. It gathers comment, coupon, item,
 * sku, quantity, receiver and delivery values from the order view, sends them in one GET request,
 * and routes by the reply. A successful reply opens either the pay screen or a result screen, both
 * with request code 60234. A rejected reply is handed to the view's handler as an
 * OrderSubmitErrorPoster. The progress dialog is dismissed once the request returns, or when an
 * exception is thrown.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitRunnable implements Runnable
{
  final OrderSubmitButtonClickListener buttonListener;

  OrderSubmitRunnable(OrderSubmitButtonClickListener listener)
  {
    this.buttonListener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
	    if (!WeShopOrderSubmitView.getCommentEdit(this.buttonListener.orderView).getText().equals(""))
	    	WeShopOrderSubmitView.setBuyComment(this.buttonListener.orderView, WeShopOrderSubmitView.getCommentEdit(this.buttonListener.orderView).getText().toString());
	    // the coupon id travels inside the deliver parameter
	    if (WeShopOrderSubmitView.getCouponId(this.buttonListener.orderView) != -1) 
	    	WeShopOrderSubmitView.appendDeliver(this.buttonListener.orderView, "&couponId=" + WeShopOrderSubmitView.getCouponId(this.buttonListener.orderView));
    	BaseActivity context = WeShopOrderSubmitView.getHostActivity(this.buttonListener.orderView);
    	int buyCount = WeShopOrderSubmitView.getBuyItem(this.buttonListener.orderView).buyCount;
    	long itemId = WeShopOrderSubmitView.getBuyItem(this.buttonListener.orderView).itemId;
    	long skuId = WeShopOrderSubmitView.getBuyItem(this.buttonListener.orderView).skuId;
    	String buyComment = WeShopOrderSubmitView.getBuyComment(this.buttonListener.orderView);
    	long receiverId = WeShopOrderSubmitView.getReceiverId(this.buttonListener.orderView);
    	String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.buttonListener.orderView).orderIdentity;
    	// Read after the coupon append above, so it already carries any couponId suffix. Because
    	// it is inserted as is after deliver=, that suffix becomes its own query parameter.
    	String deliver = WeShopOrderSubmitView.getDeliver(this.buttonListener.orderView);
    	// Only the comment goes through URLEncoder, which uses the platform default charset; the
    	// other values are numbers or strings placed unchanged. For example, count 2, item 5 and
    	// sku 7 give ?BuyCount=2&ItemId=5&SkuId=7&...
    	String url = (AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension + "?BuyCount=" + buyCount + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + AppConfig.getCommonParams(context));
      OrderSubmitResult2 submitResult = new OrderSubmitResult2(HttpClient.request(context, url, 0, true, false));
      // Dismissed before branching, so the dialog closes both on success and on a rejected reply.
      WeShopOrderSubmitView.getProgressDialog(this.buttonListener.orderView).dismiss();
      if (submitResult.status.success)
      {
        if (submitResult.needPay)
        {
          Intent payIntent = new Intent(WeShopOrderSubmitView.getHostActivity(this.buttonListener.orderView), WeShopPayActivity.class);
          // The payee is the first seller's payeeUid, and the pay screen also gets the trade id
          // and the offered pay types.
          payIntent.putExtra("toUID", ((OrderReceiver)WeShopOrderSubmitView.getOrderInfo(this.buttonListener.orderView).sellers.get(0)).payeeUid);
          payIntent.putExtra("TID", submitResult.tradeId);
          payIntent.putExtra("PayTypeList", submitResult.payTypes);
          WeShopOrderSubmitView.getHostActivity(this.buttonListener.orderView).startActivityForResult(payIntent, 60234);
        }
        else
        {
          Intent resultIntent = new Intent(WeShopOrderSubmitView.getHostActivity(this.buttonListener.orderView), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          // When no payment is needed, a BaseActivity screen opens with action type 200003 and the
          // buyok flag, addressed to the first seller's ownerUid.
          actionItem.actionType = 200003;
          resultIntent.putExtra("buyok", true);
          resultIntent.putExtra("toUID", ((OrderReceiver)WeShopOrderSubmitView.getOrderInfo(this.buttonListener.orderView).sellers.get(0)).ownerUid);
          resultIntent.putExtra("ActionItem", actionItem);
          WeShopOrderSubmitView.getHostActivity(this.buttonListener.orderView).startActivityForResult(resultIntent, 60234);
        }
      }
      else
      {
        // Only the error message goes through the handler; the success branches start activities
        // straight from this thread.
        WeShopOrderSubmitView.getHandler(this.buttonListener.orderView).post(new OrderSubmitErrorPoster(this, submitResult));
      }
    }
    catch (Exception e)
    {
      // A failure in the request, the parsing or the intent building closes the dialog and is
      // logged; no message is shown.
      WeShopOrderSubmitView.getProgressDialog(this.buttonListener.orderView).dismiss();
      e.printStackTrace();
    }
  }
}
