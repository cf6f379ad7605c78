/*
 * Sends the detail's stored unfavoriteAction parameter through ApiClient on a background thread.
 * On success it posts CollectResultRunnable to the page handler. A failed status or an exception
 * gives no UI feedback; exceptions are only logged.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class CollectRequestRunnable implements Runnable {
  final WeShopDetailPageView view;

  public CollectRequestRunnable(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void run() {
    try {
      ApiResult result =
          ApiClient.fetchResult(WeShopDetailPageView.getActivity(view),
              WeShopDetailPageView.getDetail(view).favorite.unfavoriteAction.actionParam);
      if (result.status.success) {
        WeShopDetailPageView.getHandler(view).post(
            new CollectResultRunnable(this, result));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
