package unnamed;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

/**
 * Posted to the handler when the status is not a success. It passes the status message to
 * onLoadFailed.
 */
final class LastListStatusFailedTask implements Runnable {

	private LastListLoadTask parent;
	
	LastListStatusFailedTask(LastListLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		WeShopMessageLastListView.onLoadFailed(this.parent.view, WeShopMessageLastListView.getActivity(this.parent.view), WeShopMessageLastListView.getData(this.parent.view).status.message);
	}
}
