/*
 * Runs on the view's handler after a load-more fetch. It appends the fetched items to the view's
 * list, points the adapter at that list, redraws the list and ends the loading state.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopFriendDynamicView;

final class DynamicLoadMorePostTask implements Runnable {

	private DynamicLoadMoreTask task;
	private FriendDynamicResult result;

	DynamicLoadMorePostTask(DynamicLoadMoreTask task,
							FriendDynamicResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		// An empty page adds nothing, but the adapter is still refreshed and the loading still
		// ends.
		if (result.items.size() > 0) {
			WeShopFriendDynamicView.getItems(task.view)
					.addAll(result.items);
		}
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView
				.getItems(task.view);
		WeShopFriendDynamicView.getAdapter(task.view)
				.notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoading(task.view);
	}
}
