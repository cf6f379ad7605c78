/*
 * Posted to the UI handler by CityLoadTask when the city list request fails, it passes the
 * response's status message to the address-add view's showErrorMessage, along with the view's
 * activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

final class CityListPostRunnable implements Runnable {
  private CityLoadTask loadTask;

  private CityListResponse cityInfo;

  CityListPostRunnable(CityLoadTask loadTask, CityListResponse cityInfo) {
    super();
    this.loadTask = loadTask;
    this.cityInfo = cityInfo;
  }

  @Override
  public final void run() {
    WeShopReceiverAddressAddView.showErrorMessage(this.loadTask.clickListener.addressAddView,
        WeShopReceiverAddressAddView.getBaseActivity(this.loadTask.clickListener.addressAddView), cityInfo.status.message);
  }
}
