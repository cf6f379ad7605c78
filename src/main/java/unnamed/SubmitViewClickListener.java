/*
 * On a tap, opens the shop action from the submit view's order info through NavigationHelper,
 * using the view's host activity and null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class SubmitViewClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	public SubmitViewClickListener(WeShopOrderSubmitView submitView) {
	    super();
		this.submitView = submitView;
	}

	@Override
	public final void onClick(View view) {
		NavigationHelper.open(
		    WeShopOrderSubmitView.getHostActivity(this.submitView),
		    WeShopOrderSubmitView.getOrderInfo(this.submitView).shopAction,
		    null);
	}}
