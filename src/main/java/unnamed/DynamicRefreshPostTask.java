/*
 * Applies a refresh result on the handler. It resets the view to page 1, replaces its item list
 * with the fetched items, binds the adapter to that list, redraws the list and ends loading.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopFriendDynamicView;

final class DynamicRefreshPostTask implements Runnable {

	private DynamicRefreshTask task;
	private FriendDynamicResult result;

	DynamicRefreshPostTask(DynamicRefreshTask task,
						   FriendDynamicResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.setPage(task.view, 1);
		WeShopFriendDynamicView.getItems(task.view).clear();
		WeShopFriendDynamicView
				.setItems(task.view, result.items);
		WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView
				.getItems(task.view);
		WeShopFriendDynamicView.getAdapter(task.view)
				.notifyDataSetChanged();
		WeShopFriendDynamicView.finishLoading(task.view);
	}
}
