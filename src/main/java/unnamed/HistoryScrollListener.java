package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

/**
 * Loads an older page when the top row becomes visible.
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener {

	private WeShopMessageHistroyListView view;

	public HistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (WeShopMessageHistroyListView.getPage(this.view) < WeShopMessageHistroyListView
				.getPageCount(this.view)
				&& !WeShopMessageHistroyListView.isLoading(this.view)
				&& firstVisibleItem == 0) {
			// The next page is asked for and marked as loading before the thread starts, so
			// repeated onScroll calls do not start a second load.
			WeShopMessageHistroyListView.requestNextPage(this.view);
			new Thread(WeShopMessageHistroyListView.getLoadTask(this.view))
					.start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
