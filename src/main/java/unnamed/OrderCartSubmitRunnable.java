/*
 * Submits the order cart. It appends the non-empty seller notes and the chosen coupons to
 * parameter strings on the view, then builds the submit URL from the cart id, those strings, the
 * receiver id and the order identity. On success it sets result 10009 and opens either payment or
 * a purchase-done screen. A failed status is posted to the UI thread as a message. An exception
 * only dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;
import cn.zhui.client3641196.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderCartSubmitRunnable implements Runnable 
{
	final OrderCartSubmitJob job;

	OrderCartSubmitRunnable(OrderCartSubmitJob job)
	{
		this.job = job;
	}

	@Override
	public final void run()
	{
		int i = 0;
		try
		{
			while (i < job.listener.cartView.sellerComments.size())
			{
				// Empty notes are skipped. Every other note becomes &sellerComment_<groupId>=<note>,
				// encoded with the platform default charset.
				if (!((SellerComment)job.listener.cartView.sellerComments.get(i)).note.equals("")) 
				{
					WeShopOrderCartView.appendComment(job.listener.cartView, "&sellerComment_" + ((SellerComment)job.listener.cartView.sellerComments.get(i)).groupId + "=" + URLEncoder.encode(((SellerComment)job.listener.cartView.sellerComments.get(i)).note));
				}
				i += 1;
			}

			i = 0;
			while (i < job.listener.cartView.selectedSpecs.size())
			{
				// A spec counts only when it is selected and its value is not -1. For example,
				// spec 7 with value 42 appends "&counponId_7=42".
				if ((job.listener.cartView.selectedSpecs.get(i).selected) && (job.listener.cartView.selectedSpecs.get(i).selectedValue != -1))
				{
					WeShopOrderCartView.appendCoupon(job.listener.cartView, "&counponId_" + job.listener.cartView.selectedSpecs.get(i).specId + "=" + job.listener.cartView.selectedSpecs.get(i).selectedValue);
				}
				i += 1;
			}
			
			BaseActivity activity = WeShopOrderCartView.getActivity(job.listener.cartView);
			String cartId = WeShopOrderCartView.getCartId(job.listener.cartView);
			// The comment params are appended before the coupon params.
			String commentParams = WeShopOrderCartView.getCommentParams(job.listener.cartView);
			String couponParams = WeShopOrderCartView.getCouponParams(job.listener.cartView);
			long receiverId = WeShopOrderCartView.getReceiverId(job.listener.cartView);
			String orderIdentity = WeShopOrderCartView.getCartInfo(job.listener.cartView).orderIdentity;
			
			String url = AppConfig.getServerUrl(activity,"") + ( "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?" ) + "CartID=" + cartId + commentParams + couponParams + "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity);
			
			SubmitResult result = new SubmitResult(HttpClient.request(activity, url, 0, true, false));
			
			// Dismissed before branching, so the dialog closes for both a success and a failed
			// status.
			WeShopOrderCartView.getLoadingDialog(job.listener.cartView).dismiss();
			
			if (result.status.success)
			{
				// Result 10009 is set on the cart activity before the next screen starts.
				WeShopOrderCartView.getActivity(job.listener.cartView).setResult(10009, new Intent());
				// When payment is needed, WeShopPayActivity gets the TIDs and pay types. Otherwise
				// BaseActivity opens action type 200003 with "buyok". Both use request code 60234.
				if (result.needPay)
				{
					Intent intent = new Intent(WeShopOrderCartView.getActivity(job.listener.cartView), WeShopPayActivity.class);
					intent.putExtra("TIDs", result.tids);
					intent.putExtra("PayTypeList", result.payTypes);
					WeShopOrderCartView.getActivity(job.listener.cartView).startActivityForResult(intent, 60234);
				}
				else
				{
					Intent intent = new Intent(WeShopOrderCartView.getActivity(job.listener.cartView), BaseActivity.class);
					ActionItem item = new ActionItem();
					item.actionType = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", item);
					WeShopOrderCartView.getActivity(job.listener.cartView).startActivityForResult(intent, 60234);
				}
			}
			else
			{
				WeShopOrderCartView.getUiHandler(job.listener.cartView).post(new OrderCartSubmitErrorRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			// No message is shown for an exception, so the dialog just closes.
			WeShopOrderCartView.getLoadingDialog(job.listener.cartView).dismiss();
			e.printStackTrace();
		}
	}
}
