/*
 * CommentListLoader posts this task to the view's UI handler only when the fetched page has at
 * least one comment, so this task never leaves the list empty. The comment list it fills is the
 * same object the adapter is built over. Later changes to that list, such as a sent comment added
 * at the top, therefore appear after notifyDataSetChanged.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * Posted after a successful load. It dismisses the progress dialog, sets the tab icon for the
 * current mode, replaces the comments with the loaded page's and refreshes the adapter (or, when no
 * page has shown yet, sets one up over them).
 */
final class CommentLoadFinishedTask implements Runnable {

    private CommentListLoader loader;
    private CommentPageResult page;

    CommentLoadFinishedTask(CommentListLoader loader, CommentPageResult page) {
        this.loader = loader; 
        this.page = page;
    }

    @Override
    public final void run() {

        WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
        if (WeShopCommentListView.isAllMode(this.loader.commentListView))
            WeShopCommentListView.getTabIcon(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(R.drawable.comment_tab_all));
        else {
            WeShopCommentListView.getTabIcon(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(R.drawable.comment_tab_mine));
        }

        // Clearing first replaces rather than appends; the page's comments keep their order.
        WeShopCommentListView.getComments(this.loader.commentListView).clear();

        Iterator iterator = this.page.items.iterator();
        while (iterator.hasNext())
        {
            CommentItem comment = (CommentItem)iterator.next();
            WeShopCommentListView.getComments(this.loader.commentListView).add(comment);
        }

        // The adapter is created only on the first successful load and reused after that.
        if (WeShopCommentListView.getAdapter(this.loader.commentListView) == null) {
            WeShopCommentListView.setAdapter(this.loader.commentListView, new CommentAdapter(this.loader.commentListView, WeShopCommentListView.getActivity(this.loader.commentListView), WeShopCommentListView.getAdapterCallback(this.loader.commentListView), WeShopCommentListView.getComments(this.loader.commentListView)));
            WeShopCommentListView.getListView(this.loader.commentListView).setAdapter(WeShopCommentListView.getAdapter(this.loader.commentListView));
        }
        // Also runs right after creating the adapter, so both paths end with a refresh.
        WeShopCommentListView.getAdapter(this.loader.commentListView).notifyDataSetChanged();
    }

}
