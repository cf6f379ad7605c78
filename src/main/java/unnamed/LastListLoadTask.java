/*
 * Runs on a worker thread to fetch one page of the latest-conversation list, 20 per page, for the
 * view's current page, and stores the result in the view. A failed status is reported on the
 * handler's thread through LastListStatusFailedTask, and a thrown exception through
 * LastListErrorTask. Within this class the loading flag is cleared only when an exception is
 * thrown.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

public final class LastListLoadTask implements Runnable {

	final WeShopMessageLastListView view;
	
	public LastListLoadTask(WeShopMessageLastListView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMessageLastListView.setLoading(this.view, true);
		try {
			WeShopMessageLastListView.setData(this.view, ApiClient.getLastList(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getPage(this.view)));
			// On success finishLoad runs directly on this thread, not through the handler.
			if(WeShopMessageLastListView.getData(this.view).status.success == false){
				WeShopMessageLastListView.getHandler(this.view).post(new LastListStatusFailedTask(this));
			} else {
				WeShopMessageLastListView.finishLoad(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(this.view, false);
			WeShopMessageLastListView.getHandler(this.view).post(new LastListErrorTask(this, e));
		}
	}
	
}
