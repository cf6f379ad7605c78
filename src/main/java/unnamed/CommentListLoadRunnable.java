package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentListLoadRunnable implements Runnable {
	final WeShopCommentListView listView;

	public CommentListLoadRunnable(WeShopCommentListView listView) {
		this.listView = listView;
	}

	/**
	 * The loading flag is set before the request, so overlapping loads can see it.
	 */
	public final void run() {
		// 正在载入
		WeShopCommentListView.setLoading(this.listView, true);

		try {
			// actionType 222 fetches shop comments; any other type fetches item comments. Both use 20
			// per page.
			if (WeShopCommentListView.getActionItem(this.listView).actionType == 222) {
				WeShopCommentListView.setCommentPage(this.listView, ApiClient
						.getShopComments(WeShopCommentListView.getActivity(this.listView),
								WeShopCommentListView.getActionItem(this.listView).actionParam,
								WeShopCommentListView.getPage(this.listView), 20));
			} else {
				WeShopCommentListView.setCommentPage(this.listView, ApiClient.getItemComments(
						WeShopCommentListView.getActivity(this.listView),
						WeShopCommentListView.getActionItem(this.listView).actionParam,
						WeShopCommentListView.getPage(this.listView), 20));
			}

			// A failed page clears the loading flag and is asked for again at the next load.
			if (!WeShopCommentListView.getCommentPage(this.listView).status.success) {
				WeShopCommentListView.setPage(this.listView, WeShopCommentListView.getPage(this.listView) - 1);
				WeShopCommentListView.setLoading(this.listView, false);
				WeShopCommentListView.getUiHandler(this.listView).post(new CommentListPostRunnable(this));
			} else {
				WeShopCommentListView.setRecordCount(this.listView, WeShopCommentListView.getCommentPage(this.listView).pageInfo.recordCount);
				WeShopCommentListView.setPageCount(this.listView, WeShopCommentListView.getCommentPage(this.listView).pageInfo.pageCount);
				// The last page is reached when the current page reaches pageCount, for example
				// page 3 of 3, or page 1 of an empty list's 0.
				if (WeShopCommentListView.getPage(this.listView) >= WeShopCommentListView.getPageCount(this.listView)) {
					WeShopCommentListView.getListView(this.listView).isLastPage = true;
				} else {
					WeShopCommentListView.getListView(this.listView).isLastPage = false;
				}
				WeShopCommentListView.notifyDataLoaded(this.listView);
			}

		} catch (Exception ex) {
			// An exception clears the loading flag, so the page is asked for again at the next load,
			// and shows its message on the UI thread.
			WeShopCommentListView.setPage(this.listView, WeShopCommentListView.getPage(this.listView) - 1);
			WeShopCommentListView.setLoading(this.listView, false);
			WeShopCommentListView.getUiHandler(this.listView).post(new CommentListErrorRunnable(this, ex));
		}
	}
}
