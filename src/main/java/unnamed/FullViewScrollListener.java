/*
 * Pages the full list view as it scrolls: when the last row comes into view, it asks for the next
 * page in append mode, shows the footer and starts the fetch runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.CListFullView;

public final class FullViewScrollListener implements ScrollStateListener {
	private CListFullView view;

	public FullViewScrollListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// the end of the list came into view
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListFullView.getLastFirstVisible(this.view))) {
			CListFullView.setLastFirstVisible(this.view, firstVisibleItem);
			if ((CListFullView.getCurrentPage(this.view) < CListFullView.getPageCount(this.view))
					&& (!CListFullView.isLoading(this.view))) {
				CListFullView.setRefreshMode(this.view, false);
				CListFullView.nextPage(this.view);
				CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getFetchRunnable(this.view)).start();
			}
		}
	}
}
