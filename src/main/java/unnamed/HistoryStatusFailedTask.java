package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

/**
 * Posted to the handler when the status is not a success. It passes the status message to
 * onLoadFailed.
 */
final class HistoryStatusFailedTask implements Runnable {

	private HistoryLoadTask parent;
	
	HistoryStatusFailedTask(HistoryLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.onLoadFailed(this.parent.view, WeShopMessageHistroyListView.getActivity(this.parent.view), WeShopMessageHistroyListView.getData(this.parent.view).status.message);
	}
}
