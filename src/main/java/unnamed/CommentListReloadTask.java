/*
 * Same as CommentListRefreshTask: running it calls loadComments on the comment list view it was
 * built with.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

public final class CommentListReloadTask implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentListReloadTask(WeShopCommentListView commentListView) {

        this.commentListView = commentListView;
    }

    @Override
    public final void run() {

        WeShopCommentListView.loadComments(this.commentListView);
    }

}
