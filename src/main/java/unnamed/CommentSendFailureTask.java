package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Shows the status message of a failed send through showMessage; the typed text stays in the
 * input.
 */
final class CommentSendFailureTask implements Runnable {

    private CommentSendTask task;
    private CommentSendResult result;

    CommentSendFailureTask(CommentSendTask task, CommentSendResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.task.commentListView, WeShopCommentListView.getActivity(this.task.commentListView), this.result.status.message);
    }

}
