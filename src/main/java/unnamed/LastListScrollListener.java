package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopMessageLastListView;

public final class LastListScrollListener implements ScrollStateListener {

	private WeShopMessageLastListView view;
	
	public LastListScrollListener(WeShopMessageLastListView view) {
		this.view = view;
	}
	
	/**
	 * Loads the next page only when the list is longer than the screen, the last row is visible,
	 * more pages remain and no load is running.
	 */
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// process page scrolling
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount) == totalItemCount
				&& WeShopMessageLastListView.getPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)
				&& WeShopMessageLastListView.isLoading(this.view) == false) {
			// The page number is increased and the load marked running before the thread starts,
			// so the task asks for the new page and later scrolls start no second load.
			WeShopMessageLastListView.incrementPage(this.view);
			WeShopMessageLastListView.setLoading(this.view, true);
			WeShopMessageLastListView.getFooter(this.view).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
		}
	}

}
