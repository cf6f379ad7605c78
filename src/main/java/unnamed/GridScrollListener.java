/*
 * Pages the image-and-text grid: when its last cell comes into view, more pages remain and no load
 * is running, it switches to append mode, moves to the next page, shows a progress dialog and
 * fetches on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3641196.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the grid is reached
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.view))
				&& (CListGridImgTxtView.getCurrentPage(this.view) < CListGridImgTxtView.getPageCount(this.view))
				&& (!CListGridImgTxtView.isLoading(this.view))) {
			CListGridImgTxtView.setLastFirstVisible(this.view, firstVisibleItem);
			CListGridImgTxtView.setRefreshMode(this.view, false);
			CListGridImgTxtView.nextPage(this.view);
			CListGridImgTxtView.getProgressDialog(this.view).show();
			new Thread(CListGridImgTxtView.getFetchRunnable(this.view)).start();
		}
	}
}
