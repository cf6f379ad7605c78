/*
 * Runnable posted to the handler by HistoryLoadTask when loading throws; it passes the exception's
 * message and the view's activity to onLoadFailed.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorTask implements Runnable {

	private HistoryLoadTask parent;
	private Exception error;
	
	HistoryLoadErrorTask(HistoryLoadTask parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.onLoadFailed(this.parent.view, WeShopMessageHistroyListView.getActivity(this.parent.view), this.error.getMessage());
	}
}
