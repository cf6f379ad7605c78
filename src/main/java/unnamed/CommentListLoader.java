package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * Fetches page 1 with page size 20 and replaces the stored comments. Adapter refresh and error
 * handling are posted to the view's handler.
 */
public final class CommentListLoader implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentListLoader(WeShopCommentListView paramWeShopCommentListView) {
        this.commentListView = paramWeShopCommentListView;
    }

    @Override
    public final void run() {
        try {
            CommentPageResult localCommentPageResult;
            // The query is rebuilt from the base query on every run, so "&self=1" is never
            // appended twice.
            if (WeShopCommentListView.isAllMode(this.commentListView)) {
                WeShopCommentListView.getActionItem(this.commentListView).actionParam = WeShopCommentListView.getBaseQuery(this.commentListView);
                localCommentPageResult = ApiClient.getShopComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).actionParam, 1, 20);
                WeShopCommentListView.setLoading(this.commentListView, false);
            }
            else {
                WeShopCommentListView.getActionItem(this.commentListView).actionParam = (WeShopCommentListView.getBaseQuery(this.commentListView) + "&self=1");
                localCommentPageResult = ApiClient.getShopComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getActionItem(this.commentListView).actionParam, 1, 20);
                WeShopCommentListView.setLoading(this.commentListView, true);
            }

            // When the status reports failure, the list, footer and paging counters are left
            // untouched and nothing is posted.
            if (localCommentPageResult.status.success) {
                WeShopCommentListView.setRecordCount(this.commentListView, localCommentPageResult.pageInfo.recordCount);

                WeShopCommentListView.setPage(this.commentListView, localCommentPageResult.pageInfo.currentPage);
                // The footer is marked fully loaded only when the current page equals the total
                // page count, e.g. page 1 of 1.
                if (WeShopCommentListView.getPage(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView))
                    WeShopCommentListView.getListView(this.commentListView).isLastPage = true;
                else {
                    WeShopCommentListView.getListView(this.commentListView).isLastPage = false;
                }
                if (localCommentPageResult.items.size() > 0)
                {
                    // The list is cleared only when the new page has items, so an empty response
                    // keeps the old comments.
                    WeShopCommentListView.getComments(this.commentListView).clear();

                    Iterator localIterator = localCommentPageResult.items.iterator();
                    while (localIterator.hasNext())
                    {
                        CommentItem localCommentItem = (CommentItem)localIterator.next();
                        WeShopCommentListView.getComments(this.commentListView).add(localCommentItem);
                    }

                    // notifyDataSetChanged has to run through the handler; it is skipped when no
                    // adapter exists yet.
                    if (WeShopCommentListView.getAdapter(this.commentListView) != null) {
                        WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadFinishedTask(this) );
                    }
                } else {
                    // An empty page resets the query to the base form, which drops any "&self=1"
                    // suffix.
                    WeShopCommentListView.getActionItem(this.commentListView).actionParam = WeShopCommentListView.getBaseQuery(this.commentListView);
                    WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentEmptyPageTask(this));
                }
            }
        }
        catch (Exception localException) {
            localException.printStackTrace();

            // Any exception ends here, including a null result; the posted task only dismisses the
            // progress dialog.
            WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentLoadErrorTask(this));
        }
    }


}
