/*
 * Opens the photo picker from the pick tile. It launches BaseActivity with action type 200007, the
 * first cover entry and the currently selected pictures. The result comes back under request code
 * 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopEvaluationView;

import java.io.Serializable;

final class PickPhotoClickListener implements View.OnClickListener {
  private EvaluationPicAdapter adapter;

  PickPhotoClickListener(EvaluationPicAdapter pictureAdapter) {
    this.adapter = pictureAdapter;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(WeShopEvaluationView.getActivity(adapter.evaluationView), 
        BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200007;
    // get(0) requires a non-empty cover list; on an empty one it throws IndexOutOfBoundsException.
    intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverList(adapter.evaluationView)
        .get(0));
    intent.putExtra("ActionItem", actionItem);
    intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(adapter.evaluationView));
    WeShopEvaluationView.getActivity(adapter.evaluationView).startActivityForResult(intent, 60234);
  }

}
