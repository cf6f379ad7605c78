package unnamed;

import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CartAddErrorRunnable implements Runnable {
  private CartAddRunnable task;

  private Exception error;

  CartAddErrorRunnable(CartAddRunnable task, Exception error) {
    this.task=task;
    this.error=error;
  }

  public final void run() {
    // Shows the exception's message as a short toast on the UI thread, or the general load-failure
    // text for an exception without one.
    Toast.makeText(WeShopDetailPageView.getActivity(task.listener.pageView), error.getMessage() != null ? error.getMessage()
        : WeShopDetailPageView.getActivity(task.listener.pageView).getString(R.string.load_failed), Toast.LENGTH_SHORT)
        .show();
  }
}
