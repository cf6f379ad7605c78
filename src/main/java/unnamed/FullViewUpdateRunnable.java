/*
 * Merges newly loaded list data into the full view on the UI thread. It hides the footer, and in
 * refresh mode it clears both stored lists. It then appends the new feed items, or the forum items
 * when there are no feed items. On page 1 it installs a new adapter over the stored list; on later
 * pages it points the existing adapter at that list and notifies it. Clearing the loading flag at
 * the end lets the scroll listener ask for another page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.CListFullView;

import java.util.ArrayList;

public final class FullViewUpdateRunnable implements Runnable {
	private CListFullView view;

	public FullViewUpdateRunnable(CListFullView view) {
		this.view = view;
	}

	@Override
	public void run() {
		CListFullView.getFooterView(this.view).setVisibility(View.GONE);
		if (CListFullView.isRefreshMode(this.view)) {
			CListFullView.getFeedItems(this.view).clear();
			CListFullView.getForumItems(this.view).clear();
		} else {
			// When appending, if the last stored item is a footer and there is only one page, the
			// current adapter is pointed at the stored list and redrawn before the new rows are
			// added.
			if ((CListFullView.getFeedItems(this.view).size() > 0)
					&& ((CListFullView.getFeedItems(this.view).get(CListFullView.getFeedItems(
							this.view).size() - 1) instanceof FeedFooterItem))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				FeedListAdapter adapter = (FeedListAdapter) CListFullView
						.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getFeedItems(this.view);
				adapter.notifyDataSetChanged();
			}
			if ((CListFullView.getForumItems(this.view).size() > 0)
					&& ((CListFullView.getForumItems(this.view).get(CListFullView.getForumItems(
							this.view).size() - 1) instanceof ForumFooterItem))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				ForumListAdapter adapter = (ForumListAdapter) CListFullView
						.getListView(this.view).getAdapter();
				adapter.items = CListFullView.getForumItems(this.view);
				adapter.notifyDataSetChanged();
			}
		}
		// Feed items take priority, and forum items are used only when the new data has none. With
		// neither, the adapter is left as it is.
		if (CListFullView.getListData(this.view).feedItems.size() > 0) {
			for (FeedItem item : (ArrayList<FeedItem>) CListFullView.getListData(this.view).feedItems) {
				CListFullView.getFeedItems(this.view).add(item);
			}
			FeedListAdapter adapter;
			if (CListFullView.getCurrentPage(this.view) > 1) {
				// Any exception while reusing the adapter is caught and the list keeps its current
				// adapter.
				try {
					adapter = (FeedListAdapter) CListFullView
							.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getFeedItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
						new FeedListAdapter(this.view, CListFullView
								.getHostActivity(this.view), CListFullView
								.getListStyle(this.view), CListFullView
								.getFeedItems(this.view)));
			}
		} else if (CListFullView.getListData(this.view).forumItems.size() > 0) {
			for (ForumItem forum : (ArrayList<ForumItem>) CListFullView.getListData(this.view).forumItems) {
				CListFullView.getForumItems(this.view).add(forum);
			}
			ForumListAdapter adapter;
			if (CListFullView.getCurrentPage(this.view) > 1) {
				try {
					adapter = (ForumListAdapter) CListFullView
							.getListView(this.view).getAdapter();
					adapter.items = CListFullView.getForumItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
						new ForumListAdapter(this.view, CListFullView
								.getHostActivity(this.view), CListFullView
								.getListStyle(this.view), CListFullView
								.getForumItems(this.view)));
			}
		}
		CListFullView.finishRefresh(this.view);
		CListFullView.setLoading(this.view, false);
	}
}
