/*
 * Shows a load failure's exception message on the UI thread, through the list view's showMessage
 * with its activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentListErrorRunnable implements Runnable {

    private CommentListLoadRunnable task;
    /**
     * Its getMessage is passed to showMessage as it is, even when null.
     */
    private Exception error;

    CommentListErrorRunnable(CommentListLoadRunnable task, Exception error) {
        this.task = task;
        this.error = error;
    }
    
    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.listView, WeShopCommentListView.getActivity(task.listView), error.getMessage());
    }

}
