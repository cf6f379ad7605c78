/*
 * Handles a click on the evaluation page. When the page has at least one cover entry, it opens
 * BaseActivity for a result. The intent carries the first cover, a new ActionItem of type 200007
 * and the pictures already selected. The result comes back under request code 60234, the code
 * PhotoResultHandler checks for. With no cover entries, it posts a hint alert to the page's UI
 * handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopEvaluationView;

import java.io.Serializable;

public final class EvaluationPhotoClickListener implements View.OnClickListener {
    final WeShopEvaluationView pageView;

    public EvaluationPhotoClickListener(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        // Only the first cover entry is sent, even when the list holds several.
        if (WeShopEvaluationView.getCoverList(this.pageView).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.pageView),
                    BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200007;
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(
                    this.pageView).get(0));
            intent.putExtra("ActionItem", actionItem);
            intent.putParcelableArrayListExtra("SelectedPics",
                    WeShopEvaluationView.getSelectedPics(this.pageView));
            WeShopEvaluationView.getActivity(this.pageView).startActivityForResult(
                    intent, 60234);
        } else {
            WeShopEvaluationView.getUiHandler(this.pageView).post(
                    new ShowHintRunnable(this));
        }
    }
}
