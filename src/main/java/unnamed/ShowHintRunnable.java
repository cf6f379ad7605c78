/*
 * Posted by EvaluationPhotoClickListener when the page has no cover entries. It shows the
 * hint_circle_purchase text in the evaluation page's alert, reaching the page through the
 * listener's field.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable {
    private EvaluationPhotoClickListener listener;

    ShowHintRunnable(EvaluationPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showAlert(listener.pageView,
                WeShopEvaluationView.getActivity(listener.pageView),
                WeShopEvaluationView.getActivity(listener.pageView).getString(
                        R.string.hint_circle_purchase));
    }
}
