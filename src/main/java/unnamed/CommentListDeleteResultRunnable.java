package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Shows the server's or the exception's message when deleting the comment did not succeed.
 */
final class CommentListDeleteResultRunnable implements Runnable {
    
    private CommentListDeleteRunnable task;
	private String message;  

    CommentListDeleteResultRunnable(CommentListDeleteRunnable task, String message) {
        this.task = task;
        this.message = message;
    }
    
    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.parent.adapter.listView, task.parent.adapter.activity, message);
    }

}
