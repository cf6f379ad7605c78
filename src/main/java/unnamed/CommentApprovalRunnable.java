/*
 * Sends a comment approval request off the UI thread and posts the outcome back through the list
 * view's UI handler. ApprovalSuccessRunnable is posted on a successful status,
 * ApprovalFailRunnable otherwise, and ApprovalDismissRunnable when anything throws. Each of the
 * three closes the progress dialog that the click listener opened.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentApprovalRunnable implements Runnable {
    final CommentApprovalClickListener task;
    
    CommentApprovalRunnable(CommentApprovalClickListener task) {
        this.task = task;
    }

	@Override
	public final void run() {
		try {
			BaseActivity activity = task.adapter.activity;
			long commentId = task.comment.commentId;
			
			// The URL is the server URL, the approval path with AppConfig.pageExtension, the
			// commentId, then the common params. For example, commentId 5 gives
			// "...WsCommentApproval.<ext>?commentId=5...".
			String url = AppConfig.getServerUrl(activity, "") +
			        	"/weshop/item/WsCommentApproval." + AppConfig.pageExtension + "?commentId=" + commentId
			        	+ AppConfig.getCommonParams(activity);
			// Only the StatusInfo node of the response is read; LoadResult carries its success
			// flag and message.
			LoadResult result = new LoadResult(HttpClient.request(activity, url, 0, true, false).getNode("StatusInfo"));
			if (result.success) {
				WeShopCommentListView.getUiHandler(task.adapter.listView).post(new ApprovalSuccessRunnable(this, result));
			} else {
			    WeShopCommentListView.getUiHandler(task.adapter.listView).post(new ApprovalFailRunnable(this, result));
			}
		
		} catch (Exception e) {
            e.printStackTrace();
            // Posting the dismiss step keeps the dialog from staying open after a network or parse
            // error.
            WeShopCommentListView.getUiHandler(task.adapter.listView).post(new ApprovalDismissRunnable(this));
        }
	}
}
