package unnamed;

import cn.zhui.client3641196.R;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class FavoriteUpdateRunnable implements Runnable {
  private ApiResult response;
  private ShopImageLoadRunnable pageController;

  FavoriteUpdateRunnable(ShopImageLoadRunnable pageController, ApiResult result) {
    this.pageController = pageController;
    this.response = result;
  }

  /**
   * UI-thread step after a successful unfavorite: toast, button reset to collect, flag cleared.
   * The stored unfavorite action is replaced only if the response brings one; otherwise the old
   * one stays.
   */
  public final void run() {
    Toast.makeText(
        this.pageController.pageView.getContext(),
        WeShopDetailPageView.getActivity(pageController.pageView).getResources().getString(R.string.cancel_collect),
        Toast.LENGTH_SHORT).show();
    WeShopDetailPageView.getCollectButton(pageController.pageView).setText(R.string.collect);
    WeShopDetailPageView.getDetail(pageController.pageView).favorite.favorited = false;
    if (this.response.unfavoriteAction != null) {
      WeShopDetailPageView.getDetail(pageController.pageView).favorite.unfavoriteAction =
          this.response.unfavoriteAction;
    }
  }
}
