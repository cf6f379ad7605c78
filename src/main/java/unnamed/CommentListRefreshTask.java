/*
 * Runnable that reloads the comment list through loadComments; it holds only the list view it was
 * built with.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentListRefreshTask implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentListRefreshTask(WeShopCommentListView commentListView) {

        this.commentListView = commentListView;
    }

    @Override
    public final void run() {

        WeShopCommentListView.loadComments(this.commentListView);
    }

}
