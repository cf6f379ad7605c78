package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

/**
 * Posted to the handler when the pager is not finished. It passes pager.page to onLoadFailed.
 */
final class HistoryLoadSuccessTask implements Runnable {

	private HistoryLoadTask parent;
	
	HistoryLoadSuccessTask(HistoryLoadTask parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.onLoadFailed(this.parent.view, WeShopMessageHistroyListView.getActivity(this.parent.view), WeShopMessageHistroyListView.getData(this.parent.view).pager.page);
	}
}
