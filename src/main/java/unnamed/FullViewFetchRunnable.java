/*
 * Loads list data for the full list view in the background. It marks the view as loading, fetches
 * the current page with the view's request item and parameters, and stores the data on the view. A
 * failed result is posted to the UI thread as an error row. A thrown exception clears the loading
 * flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client3641196.view.CListFullView;

public final class FullViewFetchRunnable implements Runnable {
	final CListFullView view;

	public FullViewFetchRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public void run() {
		CListFullView.setLoading(this.view, true);
		try {
			CListFullView.setListData(this.view,
					ApiClient.loadList(CListFullView.getHostActivity(this.view),
							CListFullView.getRequestItem(this.view), "",
							CListFullView.getCurrentPage(this.view), 0,
							CListFullView.getRequestParams(this.view)));
			CListFullView.setInitialLoad(this.view, false);
			if (!CListFullView.getListData(this.view).result.success) {
				CListFullView.getUiHandler(this.view).post(
						new FullViewAdapterRunnable(this, CListFullView.getListData(this.view).result,
								CListFullView.getListData(this.view).result.message));
			} else {
				CListFullView.showListData(this.view);
			}
		} catch (Exception ex) {
			CListFullView.setLoading(this.view, false);
			CListFullView.getUiHandler(this.view).post(new FullViewErrorRunnable(this, ex));
		}
	}
}
