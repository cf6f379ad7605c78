package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Fetches page 1 with page size 20 and replaces the stored comments. The replacing, adapter
 * refresh and error handling are posted to the view's handler.
 */
public final class CommentListLoader implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentListLoader(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        try {
            CommentPageResult page;
            // The query is rebuilt from the base query on every run, so "&self=1" is never
            // appended twice. actionType 222 fetches shop comments; any other type fetches item comments.
            if (WeShopCommentListView.isAllMode(this.commentListView)) {
                WeShopCommentListView.getActionItem(this.commentListView).actionParam = WeShopCommentListView.getBaseQuery(this.commentListView);
                page = WeShopCommentListView.fetchFirstPage(this.commentListView);
                WeShopCommentListView.setLoading(this.commentListView, false);
            }
            else {
                WeShopCommentListView.getActionItem(this.commentListView).actionParam = (WeShopCommentListView.getBaseQuery(this.commentListView) + "&self=1");
                page = WeShopCommentListView.fetchFirstPage(this.commentListView);
                WeShopCommentListView.setLoading(this.commentListView, true);
            }

            // When the status reports failure, the list, footer and paging counters are left
            // untouched and the error task closes the progress dialog.
            if (page.status.success) {
                WeShopCommentListView.setRecordCount(this.commentListView, page.pageInfo.recordCount);

                WeShopCommentListView.setPage(this.commentListView, page.pageInfo.currentPage);
                // The footer is marked fully loaded only when the current page equals the total
                // page count, e.g. page 1 of 1.
                if (WeShopCommentListView.getPage(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView))
                    WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
                else {
                    WeShopCommentListView.getListView(this.commentListView).isLastPage = false;
                }
                if (page.items.size() > 0)
                {
                    // The list is replaced only when the new page has items, so an empty response
                    // keeps the old comments. The adapter reads the list, so it is replaced on the
                    // UI thread, by the posted task.
                    WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFinishedTask(this, page));
                } else {
                    // An empty page resets the query to the base form, which drops any "&self=1"
                    // suffix.
                    WeShopCommentListView.getActionItem(this.commentListView).actionParam = WeShopCommentListView.getBaseQuery(this.commentListView);
                    WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentEmptyPageTask(this));
                }
            } else {
                WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadErrorTask(this));
            }
        }
        catch (Exception e) {
            e.printStackTrace();

            // Any exception ends here, including a null result; the posted task only dismisses the
            // progress dialog, as after a failed status.
            WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadErrorTask(this));
        }
    }


}
