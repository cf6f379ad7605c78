/*
 * Runs on the detail view's handler after a successful load-more request and merges the new
 * comments into the current tab's adapter. For tab 1 or 2 with at least one new comment, it drops
 * the adapter's last row and appends the comments. When the server reports more, it adds a
 * more-feedbacks header and records the next page, then refreshes the adapter and resizes the
 * list. The progress dialog is dismissed afterwards, whatever the tab.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeiboDetailPageView;

import java.util.Iterator;

/**
 * 加载微博的评论项目
 */
final class WeiboDetailListUpdater implements Runnable {
    private WeiboDetailLoader loader;

    WeiboDetailListUpdater(WeiboDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        switch (WeiboDetailPageView.getCurrentTab(this.loader.view)) {
            case 1:
                // An empty page changes nothing in the list; only the dialog is closed.
                if (WeiboDetailPageView.getLoadMoreResult(this.loader.view).detail.comments.items.size() > 0) {
                    try {
                        // The last row is removed before appending, because this is the slot where
                        // this method leaves its more-feedbacks header when a next page exists.
                        WeiboDetailPageView.getTabOneAdapter(this.loader.view).items.remove(WeiboDetailPageView
                                .getTabOneAdapter(this.loader.view).getCount() - 1);
                        Iterator it = WeiboDetailPageView.getLoadMoreResult(this.loader.view).detail.comments.items
                                .iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getTabOneAdapter(this.loader.view).items.add(it.next());
                        }
                        if (WeiboDetailPageView.getLoadMoreResult(this.loader.view).detail.comments.next != null) {
                            WeiboDetailPageView.getTabOneAdapter(this.loader.view).items.add(new TitleHeaderItem(
                                    WeiboDetailPageView.getActivity(this.loader.view).getString(
                                            R.string.lbl_more_feedbacks)));
                            // The next page is the current one plus one; for example, page 2 just
                            // loaded gives 3.
                            WeiboDetailPageView
                                    .setTabOneNextPage(this.loader.view,
                                            WeiboDetailPageView.getLoadMoreResult(this.loader.view).pageInfo.currentPage + 1);
                        }
                        WeiboDetailPageView.getTabOneAdapter(this.loader.view).notifyDataSetChanged();
                        // The list height is recomputed after the notify, because the row count
                        // has changed.
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView
                                .getListView(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // Same flow as mode 1, using tab two's adapter and next page.
                if (WeiboDetailPageView.getLoadMoreResult(this.loader.view).detail.comments.items.size() > 0) {
                    try {
                        // Tab two keeps its own adapter and next-page counter, so the two tabs
                        // page independently.
                        WeiboDetailPageView.getTabTwoAdapter(this.loader.view).items.remove(WeiboDetailPageView
                                .getTabTwoAdapter(this.loader.view).getCount() - 1);
                        Iterator it = WeiboDetailPageView.getLoadMoreResult(this.loader.view).detail.comments.items
                                .iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getTabTwoAdapter(this.loader.view).items.add(it.next());
                        }
                        if (WeiboDetailPageView.getLoadMoreResult(this.loader.view).detail.comments.next != null) {
                            WeiboDetailPageView.getTabTwoAdapter(this.loader.view).items.add(new TitleHeaderItem(
                                    WeiboDetailPageView.getActivity(this.loader.view).getString(
                                            R.string.lbl_more_feedbacks)));
                            WeiboDetailPageView
                                    .setTabTwoNextPage(this.loader.view,
                                            WeiboDetailPageView.getLoadMoreResult(this.loader.view).pageInfo.currentPage + 1);
                        }
                        WeiboDetailPageView.getTabTwoAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView
                                .getListView(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        WeiboDetailPageView.getProgressDialog(this.loader.view).dismiss();
    }
}
