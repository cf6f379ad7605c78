/*
 * Applies a fetched OrderCountResponse to the user info view. It hides the loading view, then goes
 * through five counts, showing each badge with its number when the count is above zero and hiding
 * it otherwise. The view is reached through the OrderCountLoadTask that posted this task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

final class OrderCountUpdateTask implements Runnable {
	private OrderCountResponse response;
	private OrderCountLoadTask task;

	OrderCountUpdateTask(OrderCountLoadTask task, OrderCountResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		// The loading indicator goes away first, whatever the counts are.
		WeShopUserInfoView.getLoadingView(this.task.view).setVisibility(View.GONE);
		// Zero or a negative count hides the badge with GONE, so it takes no space; a waitPayCount
		// of 3 shows a badge reading "3".
		if (this.response.waitPayCount > 0) {
			WeShopUserInfoView.getWaitPayBadge(this.task.view).setVisibility(View.VISIBLE);
			// Concatenating with "" gives the count's decimal text, because setText with a bare
			// int would be taken as a string resource id.
			WeShopUserInfoView.getWaitPayBadge(this.task.view).setText(this.response.waitPayCount + "");
		} else {
			WeShopUserInfoView.getWaitPayBadge(this.task.view).setVisibility(View.GONE);
		}
		if (this.response.waitShipCount > 0) {
			WeShopUserInfoView.getWaitShipBadge(this.task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitShipBadge(this.task.view).setText(this.response.waitShipCount + "");
		} else {
			WeShopUserInfoView.getWaitShipBadge(this.task.view).setVisibility(View.GONE);
		}
		if (this.response.waitReceiveCount > 0) {
			WeShopUserInfoView.getWaitReceiveBadge(this.task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitReceiveBadge(this.task.view).setText(this.response.waitReceiveCount + "");
		} else {
			WeShopUserInfoView.getWaitReceiveBadge(this.task.view).setVisibility(View.GONE);
		}
		if (this.response.waitCommentCount > 0) {
			WeShopUserInfoView.getWaitCommentBadge(this.task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getWaitCommentBadge(this.task.view).setText(this.response.waitCommentCount + "");
		} else {
			WeShopUserInfoView.getWaitCommentBadge(this.task.view).setVisibility(View.GONE);
		}
		if (this.response.refundCount > 0) {
			WeShopUserInfoView.getRefundBadge(this.task.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getRefundBadge(this.task.view).setText(this.response.refundCount + "");
		} else {
			WeShopUserInfoView.getRefundBadge(this.task.view).setVisibility(View.GONE);
		}
	}
}
