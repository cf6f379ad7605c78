/*
 * Posted by SubmitTask when submitting throws. It shows the exception's message in the evaluation
 * page's alert; getMessage() is null for exceptions built without one.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
    private SubmitTask task;
    private Exception exception;

    ShowExceptionRunnable(SubmitTask task,
                          Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(task.listener.pageView,
                WeShopEvaluationView.getActivity(task.listener.pageView),
                this.exception.getMessage());
    }
}
