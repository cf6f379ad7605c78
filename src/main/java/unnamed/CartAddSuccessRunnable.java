/*
 * Runs on the UI thread after a successful cart add with a positive count. It shows the success
 * toast, makes the cart badge visible with the server's count and stores that count in
 * MyApplication.cartCount.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.view.WeShopDetailPageView;

final class CartAddSuccessRunnable implements Runnable {
  private CartAddRunnable task;

  private CartAddResult result;

  CartAddSuccessRunnable(CartAddRunnable task, CartAddResult result) {
    this.task=task;
    this.result=result;
  }

  public final void run() {
    Toast
        .makeText(WeShopDetailPageView.getActivity(task.listener.pageView),
            WeShopDetailPageView.getActivity(task.listener.pageView).getResources().getString(R.string.add_cart_success),
            Toast.LENGTH_SHORT).show();
    TextView cartBadge = WeShopDetailPageView.getCartCountView(task.listener.pageView);
    cartBadge.setVisibility(View.VISIBLE);
    // The badge takes the count returned by the server, replacing its old value rather than adding
    // to it.
    cartBadge.setText(result.count + "");

    MyApplication.cartCount = result.count;

    WeShopDetailPageView.getLoadingDialog(task.listener.pageView).dismiss();
  }
}
