package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Shows the server's message when deleting the comment did not succeed.
 */
final class CommentLikeResultRunnable implements Runnable {
    
    private CommentLikeRunnable task;
	private LoadResult result;  

    CommentLikeResultRunnable(CommentLikeRunnable task, LoadResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.parent.adapter.listView, task.parent.adapter.activity, result.message);
    }

}
