package unnamed;

import cn.zhui.client3641196.view.CListGridImgTxtView;

/**
 * On a worker thread: fetches the picture grid's current page and hands it to the UI thread
 * (null when it could not be fetched).
 */
public final class GridFetchRunnable implements Runnable {
	private CListGridImgTxtView view;

	public GridFetchRunnable(CListGridImgTxtView view) {
		this.view = view;
	}

	public void run() {
		CListGridImgTxtView.setLoading(view, true);
		ContentListResult data = null;
		try {
			data = ApiClient.loadList(view.getContext(), CListGridImgTxtView.getRequestItem(view), "",
					CListGridImgTxtView.getCurrentPage(view), 0, CListGridImgTxtView.getRequestItem(view).extraParams);
		} catch (Exception e) {
			ApiClient.logError("CListGridImgTxtView", "load failed", e);
		}
		view.post(new GridUpdateRunnable(view, data));
	}
}
