/*
 * UI-thread follow-up to a cancel-collect request: it shows the cancel toast, relabels the button
 * to collect, and clears the favorited flag. It replaces the stored unfavorite action only when
 * the response supplies one, keeping the old one otherwise.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class FavoriteUpdateRunnable implements Runnable {
  private ApiResult response;
  private CollectCancelRunnable request;

  FavoriteUpdateRunnable(CollectCancelRunnable request, ApiResult result) {
    this.request = request;
    this.response = result;
  }

  public final void run() {
    Toast.makeText(
        this.request.pageView.getContext(),
        WeShopDetailPageView.getActivity(request.pageView).getResources().getString(R.string.cancel_collect),
        Toast.LENGTH_SHORT).show();
    WeShopDetailPageView.getCollectButton(request.pageView).setText(R.string.collect);
    WeShopDetailPageView.getDetail(request.pageView).favorite.favorited = false;
    if (this.response.unfavoriteAction != null) {
      WeShopDetailPageView.getDetail(request.pageView).favorite.unfavoriteAction =
          this.response.unfavoriteAction;
    }
  }
}
