/*
 * Dismisses the comment list's progress dialog on the UI thread after the approval request throws,
 * reaching the list view through the approval runnable's listener.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class ApprovalDismissRunnable implements Runnable {
    
    private CommentApprovalRunnable task;

	ApprovalDismissRunnable(CommentApprovalRunnable task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
    	WeShopCommentListView.getProgressDialog(task.task.adapter.listView).dismiss();
    }
}
