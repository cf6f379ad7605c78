/*
 * Applies a successful approval on the UI thread: it closes the progress dialog, adds one to the
 * comment's like count, rewrites the row's count text and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopCommentListView;

final class ApprovalSuccessRunnable implements Runnable {
    
    private CommentApprovalRunnable task;
	private LoadResult result;

	ApprovalSuccessRunnable(CommentApprovalRunnable task, LoadResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
    	WeShopCommentListView.getProgressDialog(task.task.adapter.listView).dismiss();
        // The count is raised locally rather than reloaded. For example, a count of 4 becomes 5,
        // and the row then reads the count flag string, a space, then 5.
        task.task.comment.likeCount++;
        task.task.holder.likeCountView.setText(
        		task.task.adapter.activity.getResources().getString(R.string.wscomment_count_flag) + " " + task.task.comment.likeCount);
        Toast.makeText(task.task.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
