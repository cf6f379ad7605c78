package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Posted when loading fails or throws. It only dismisses the progress dialog and leaves the list
 * unchanged.
 */
final class CommentLoadErrorTask implements Runnable {

    private CommentListLoader loader;

    CommentLoadErrorTask(CommentListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
    }

}
