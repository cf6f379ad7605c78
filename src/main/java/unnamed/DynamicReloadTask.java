/*
 * Handler task that only ends the friend dynamic view's loading state; the fetch tasks post it on
 * a failed status or an exception.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopFriendDynamicView;

public final class DynamicReloadTask implements Runnable {

	public DynamicReloadTask(WeShopFriendDynamicView view) {
		this.view = view;
	}

	private WeShopFriendDynamicView view;

	@Override
	public final void run() {
		WeShopFriendDynamicView.finishLoading(view);
	}
}
