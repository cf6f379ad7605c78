/*
 * Posted by SubmitTask to the page's UI handler after a successful page-request submit. It shows
 * the success toast, then sets result code 60235 and finishes the evaluation activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

final class FinishAfterSubmitRunnable implements Runnable {
    private SubmitTask task;

    FinishAfterSubmitRunnable(SubmitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(task.listener.pageView),
                R.string.comment_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(task.listener.pageView).setResult(60235);
        WeShopEvaluationView.getActivity(task.listener.pageView).finish();
    }
}
