/*
 * Shows, on the UI thread, the status message of the unsuccessful comment page. It reads that page
 * from the list view when it runs, not when it is posted.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class CommentListPostRunnable implements Runnable {
    
    private CommentListLoadRunnable task;

    CommentListPostRunnable(CommentListLoadRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.listView, WeShopCommentListView.getActivity(task.listView), WeShopCommentListView.getCommentPage(task.listView).status.message);
    }

}
