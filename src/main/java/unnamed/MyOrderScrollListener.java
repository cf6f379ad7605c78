/*
 * Starts loading the next page of orders when the list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollStateListener {

	private WeShopMyOrderView view;

	public MyOrderScrollListener(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// process page scrolling
		if (visibleItemCount < totalItemCount
				&& (firstVisibleItem + visibleItemCount) == totalItemCount
				&& firstVisibleItem != WeShopMyOrderView.getCurrentPage(this.view)) {
			// currentPage stores the first visible position of the last trigger, so repeated
			// scroll events at that same bottom position start no second load; a page loads only
			// while page is below pageCount and no load is running.
			WeShopMyOrderView.setCurrentPage(this.view, firstVisibleItem);
			if (WeShopMyOrderView.getPage(this.view) < WeShopMyOrderView.getPageCount(this.view)
					&& WeShopMyOrderView.isLoading(this.view) == false) {
				WeShopMyOrderView.incrementPage(this.view);
				WeShopMyOrderView.getFooterView(this.view).setVisibility(View.VISIBLE);
				new Thread(WeShopMyOrderView.getLoadTask(this.view)).start();
			}
		}
	}

}
