/*
 * Runs on a worker thread to fetch one page of history, 10 messages, for the view's request
 * parameter and current page, and stores the result in the view. The loading flag is raised first.
 * A failed status is reported on the handler through HistoryStatusFailedTask, while a thrown
 * exception clears the flag and posts HistoryLoadErrorTask.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

public final class HistoryLoadTask implements Runnable {

	final WeShopMessageHistroyListView view;
	
	public HistoryLoadTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.setLoading(this.view, true);
		try {
			WeShopMessageHistroyListView.setData(this.view, ApiClient.getHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getRequest(this.view).actionParam, 10, WeShopMessageHistroyListView.getPage(this.view)));
			// On success onDataEnd runs directly on this thread, not through the handler.
			if(WeShopMessageHistroyListView.getData(this.view).status.success == false){
				WeShopMessageHistroyListView.getHandler(this.view).post(new HistoryStatusFailedTask(this));
			} else {
				WeShopMessageHistroyListView.onDataEnd(this.view);
			}
		} catch (Exception e) {
			WeShopMessageHistroyListView.setLoading(this.view, false);
			WeShopMessageHistroyListView.getHandler(this.view).post(new HistoryLoadErrorTask(this, e)); 
		}
	}
	
}
