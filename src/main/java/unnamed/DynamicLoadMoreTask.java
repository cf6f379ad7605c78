/*
 * Fetches the next page of the friend dynamic list in the background, 20 items per request, using
 * the page number the view holds. On success it stores the server's page and page count, sets the
 * footer's no-more flag, drops incomplete type 4 items and hands the result to
 * DynamicLoadMorePostTask on the view's handler. On a failed status or an exception it steps the
 * page back and posts DynamicReloadTask.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreTask implements Runnable {

	public DynamicLoadMoreTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	final WeShopFriendDynamicView view;

	@Override
	public final void run() {
		try {
			FriendDynamicResult result = ApiClient.getFriendDynamicList(
					WeShopFriendDynamicView.getActivity(view),
					WeShopFriendDynamicView.getPage(view), 20);
			if (result.status.success) {
				WeShopFriendDynamicView.setPage(view, result.paging.page);
				WeShopFriendDynamicView.setTotalPages(view,
						result.paging.pageCount);
				// Example: page 3 of a page count of 3 sets noMore, while page 2 of 3 clears it.
				if (WeShopFriendDynamicView.getPage(view) == WeShopFriendDynamicView
						.getTotalPages(view)) {
					WeShopFriendDynamicView.getFooter(view).noMore = true;
				} else {
					WeShopFriendDynamicView.getFooter(view).noMore = false;
				}
				// drop type 4 items whose inner content is missing
				for (int i = 0; i < result.items.size(); i++) {
					if (((ListItem) result.items.get(i)).type == 4
							&& ((ListItem) result.items.get(i)).innerItem.content == null) {
						result.items.remove(i);
						// Stepping i back after a removal keeps the item that shifted into slot i
						// from being skipped.
						i--;
					}
				}
				// Posted after a 2000 ms delay.
				WeShopFriendDynamicView.getHandler(view).postDelayed(
						new DynamicLoadMorePostTask(this, result), 2000);
			} else {
				// A failed page is asked for again at the next scroll; the loading ends now.
				WeShopFriendDynamicView.setPage(view, WeShopFriendDynamicView.getPage(view) - 1);
				WeShopFriendDynamicView.getHandler(view).post(new DynamicReloadTask(view));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.setPage(view, WeShopFriendDynamicView.getPage(view) - 1);
			WeShopFriendDynamicView.getHandler(view).post(new DynamicReloadTask(view));
		}
	}
}
