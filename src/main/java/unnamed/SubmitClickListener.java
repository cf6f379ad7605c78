/*
 * Click handler that submits the evaluation. It hides the soft keyboard, then either stops with a
 * hint toast when the page says it cannot submit, or joins the uploaded picture ids. The ids go to
 * a SubmitTask started on a new thread, which keeps the network call off the click thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView pageView;
    final ActionItem actionItem;

    public SubmitClickListener(WeShopEvaluationView pageView, ActionItem actionItem) {
        this.pageView = pageView;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputManager(this.pageView).hideSoftInputFromWindow(
                WeShopEvaluationView.getMessageEdit(this.pageView).getWindowToken(), 0);
        if (!WeShopEvaluationView.canSubmit(this.pageView)) {
            Toast.makeText(WeShopEvaluationView.getActivity(this.pageView),
                    R.string.evaluation_msg_hint, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        String imgIds = "";
        // Each upload result adds the id of its first picture and a comma, so ids 12 and 34 give
        // '12,34,', and no uploads give an empty string.
        for (int i = 0; i < WeShopEvaluationView.getUploadedPics(this.pageView).size(); i++) {
            imgIds = imgIds
                    + ((PicEntry) ((UploadResult) WeShopEvaluationView.getUploadedPics(this.pageView).get(i)).pics
                    .get(0)).id + ",";
        }
        new Thread(new SubmitTask(this, imgIds)).start();
    }
}
