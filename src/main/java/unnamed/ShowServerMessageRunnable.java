/*
 * Posted by SubmitTask when ApiClient.sendComment reports failure; shows the response's status
 * message in the evaluation page's alert.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopEvaluationView;

final class ShowServerMessageRunnable implements Runnable {
    private SubmitTask task;
    private CommentSendResult response;

    ShowServerMessageRunnable(SubmitTask task,
                              CommentSendResult response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(task.listener.pageView,
                WeShopEvaluationView.getActivity(task.listener.pageView),
                this.response.status.message);
    }
}
