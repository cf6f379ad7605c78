/*
 * Posted to the UI thread when submission returns a failed status, and shows that status message.
 * It reaches the cart view through the submit runnable, its job and the click listener.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderCartView;

final class OrderCartSubmitErrorRunnable implements Runnable 
{
	private OrderCartSubmitRunnable parent;
	private SubmitResult result;
	
	OrderCartSubmitErrorRunnable(OrderCartSubmitRunnable parent, SubmitResult result)
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopOrderCartView.showMessage(this.parent.job.listener.cartView, WeShopOrderCartView.getActivity(this.parent.job.listener.cartView), this.result.status.message);
	}
}
