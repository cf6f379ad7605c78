/*
 * UI-thread follow-up to CollectRequestRunnable: it shows the collect-success toast, relabels the
 * collect button, marks the detail as favorited, and updates the stored favorite action.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CollectResultRunnable implements Runnable {
  private ApiResult response;
  private CollectRequestRunnable request;

  CollectResultRunnable(CollectRequestRunnable request, ApiResult result) {
    this.request= request;
    this.response = result;
  }

  public final void run() {
    Toast
        .makeText(WeShopDetailPageView.getActivity(request.view),
            WeShopDetailPageView.getActivity(request.view).getResources().getString(R.string.collect_success), Toast.LENGTH_SHORT)
        .show();
    WeShopDetailPageView.getCollectButton(request.view).setText(R.string.already_collected);
    WeShopDetailPageView.getDetail(request.view).favorite.favorited = true;
    // When the response carries no favorite action, the previous one is kept, so a later toggle
    // still has a parameter to send.
    if (this.response.favoriteAction != null) {
      WeShopDetailPageView.getDetail(request.view).favorite.favoriteAction =
          this.response.favoriteAction;
    }
  }
}
