/*
 * Posted by SubmitTask after ApiClient.sendComment reports success. It shows the success toast,
 * sets result code 222 and finishes the evaluation activity; FinishAfterSubmitRunnable differs
 * only in using 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

final class FinishOnSuccessRunnable implements Runnable {
    private SubmitTask task;

    FinishOnSuccessRunnable(SubmitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.pageView),
                R.string.comment_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(task.listener.pageView).setResult(222);
        WeShopEvaluationView.getActivity(task.listener.pageView).finish();
    }
}
