/*
 * Click handler that opens the action item given at construction through NavigationHelper, with
 * the order detail page's activity and null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopOrderDetailPage;

public final class OrderDetailActionListener implements View.OnClickListener {
	private ActionItem item;
	private WeShopOrderDetailPage page;

	public OrderDetailActionListener(WeShopOrderDetailPage page, ActionItem item) {
		this.page = page;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		NavigationHelper.open(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
	}
}
