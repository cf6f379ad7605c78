/*
 * Runs on the UI thread when the server refuses an approval: it closes the list's progress dialog,
 * then shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class ApprovalFailRunnable implements Runnable {
    
    private CommentApprovalRunnable task;
	private LoadResult result;

	ApprovalFailRunnable(CommentApprovalRunnable task, LoadResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
    	// The dialog is closed first so the one the click listener opened does not stay on screen
    	// behind the toast.
    	WeShopCommentListView.getProgressDialog(task.task.adapter.listView).dismiss();
        Toast.makeText(task.task.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
