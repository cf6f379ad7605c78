/*
 * Finishes a successful comment send: hides the keyboard, empties and unfocuses the input and
 * resets its background, then puts the returned comment at the top of the shown list and refreshes
 * the adapter.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentSendSuccessTask implements Runnable {

    private CommentSendTask task;
    private CommentSendResult result;
    

    CommentSendSuccessTask(CommentSendTask task, CommentSendResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {

        WeShopCommentListView.getInputMethodManager(this.task.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.task.commentListView).getWindowToken(), 0);

        WeShopCommentListView.getCommentInput(this.task.commentListView).setText("");
        WeShopCommentListView.getCommentInput(this.task.commentListView).setBackgroundResource(R.drawable.input_bg);

        WeShopCommentListView.getCommentInput(this.task.commentListView).clearFocus();

        // Index 0 places the new comment first, without reloading the page from the server.
        WeShopCommentListView.getComments(this.task.commentListView).add(0, this.result.comment);
        WeShopCommentListView.getAdapter(this.task.commentListView).notifyDataSetChanged();
    }

}
