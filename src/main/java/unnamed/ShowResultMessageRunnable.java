/*
 * Posted by SubmitTask when the page-request submit returns an unsuccessful StatusInfo; shows that
 * result's message in the evaluation page's alert.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopEvaluationView;

final class ShowResultMessageRunnable implements Runnable {
    private SubmitTask task;
    private LoadResult result;

    ShowResultMessageRunnable(SubmitTask task, LoadResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(task.listener.pageView,
                WeShopEvaluationView.getActivity(task.listener.pageView),
                this.result.message);
    }
}
