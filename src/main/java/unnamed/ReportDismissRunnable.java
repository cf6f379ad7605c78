package unnamed;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class ReportDismissRunnable implements Runnable {
    
    private CommentReportRunnable task;

	ReportDismissRunnable(CommentReportRunnable task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
    	// Used after an exception: it only hides the progress dialog.
    	WeShopCommentListView.getProgressDialog(task.task.adapter.listView).dismiss();
    }
}
