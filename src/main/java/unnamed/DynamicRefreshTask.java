/*
 * Fetches the first page of the friend dynamic list in the background, 20 items per request. On
 * success it records the server's page and page count, sets the footer's no-more flag when the two
 * match, and passes the result to DynamicRefreshPostTask.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopFriendDynamicView;

public final class DynamicRefreshTask implements Runnable {

	public DynamicRefreshTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	final WeShopFriendDynamicView view;

	@Override
	public final void run() {
		try {
			FriendDynamicResult result = ApiClient.getFriendDynamicList(
					WeShopFriendDynamicView.getActivity(view),
					1, 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setPage(view, result.paging.page);
				WeShopFriendDynamicView.setTotalPages(view,
						result.paging.pageCount);
				// A single-page result (page 1 of 1) sets noMore straight away.
				if (WeShopFriendDynamicView.getPage(view) == WeShopFriendDynamicView
						.getTotalPages(view)) {
					WeShopFriendDynamicView.getFooter(view).noMore = true;
				} else {
					WeShopFriendDynamicView.getFooter(view).noMore = false;
				}
				// Applied after a 2000 ms delay. A failed status or an exception only ends the
				// loading, keeping the list shown.
				WeShopFriendDynamicView.getHandler(view).postDelayed(
						new DynamicRefreshPostTask(this, result), 2000);
			} else {
				WeShopFriendDynamicView.getHandler(view).post(new DynamicReloadTask(view));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.getHandler(view).post(new DynamicReloadTask(view));
		}
	}
}
