package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopCommentListView;

final class ReportFailRunnable implements Runnable {
    
    private CommentReportRunnable task;
	private LoadResult result;

	ReportFailRunnable(CommentReportRunnable task, LoadResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
    	// Dismisses the dialog and shows the server's message. The like count is left unchanged.
    	WeShopCommentListView.getProgressDialog(task.task.adapter.listView).dismiss();
        Toast.makeText(task.task.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
