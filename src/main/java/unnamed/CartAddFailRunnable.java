/*
 * Posted to the detail page's handler by CartAddRunnable when the server reports failure, it shows
 * the response status message as a short toast on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CartAddFailRunnable implements Runnable {
  private CartAddRunnable task;

  private CartAddResult result;

  CartAddFailRunnable(CartAddRunnable task, CartAddResult result) {
    this.task=task;
    this.result=result;
  }

  public final void run() {
    Toast.makeText(WeShopDetailPageView.getActivity(task.listener.pageView),result.status.message, Toast.LENGTH_SHORT).show();
  }
}
