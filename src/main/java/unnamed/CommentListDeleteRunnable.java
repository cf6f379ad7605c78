/*
 * Deletes one comment on a worker thread, then posts one of two steps to the list's UI handler. On
 * success it posts CommentRemoveAnimRunnable, which fades the row and removes it. Otherwise it
 * posts CommentListDeleteResultRunnable with the server's or the exception's message.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentListDeleteRunnable implements Runnable{
    
    /**
     * Listener whose adapter, comment and position this delete and its follow-up steps read.
     */
    final CommentListDeleteClickListener parent;
    
    CommentListDeleteRunnable(CommentListDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // An exception's message is shown, as the server's is on failure.
        try {
        	// 删除评论，成功后淡出并移除该条
            LoadResult result = ApiClient.deleteComment(parent.adapter.activity, parent.comment.commentId);
            if (!result.success){
            	WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentListDeleteResultRunnable(
                        this, result.message));
            } else {
            	WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentRemoveAnimRunnable(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentListDeleteResultRunnable(this, ex.getMessage()));
        }
    }      
    
}
