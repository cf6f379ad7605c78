/*
 * Runs on the UI handler after NoCityRunnable posts it. It shows the we_shop_no_city_list string
 * through the address-add view's showErrorMessage, reaching the view through the chain of
 * runnables back to the click listener.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

final class ShowErrorRunnable implements Runnable {
  private NoCityRunnable noCityRunnable;

  ShowErrorRunnable(NoCityRunnable r) {
    super();
    this.noCityRunnable = r;
  }

  @Override
  public final void run() {
    WeShopReceiverAddressAddView.showErrorMessage(
        this.noCityRunnable.loadTask.clickListener.addressAddView,
        WeShopReceiverAddressAddView.getBaseActivity(this.noCityRunnable.loadTask.clickListener.addressAddView),
        this.noCityRunnable.loadTask.clickListener.addressAddView.getResources().getString(R.string.we_shop_no_city_list));
  }
}
