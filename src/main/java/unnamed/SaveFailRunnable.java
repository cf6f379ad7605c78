/*
 * Posted by ReceiverSaveTask when updating an existing receiver fails. On the UI thread it passes
 * the LoadResult's message to the address-add view's showErrorMessage.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

final class SaveFailRunnable implements Runnable {
  private ReceiverSaveTask saveTask;

  private LoadResult saveResult;

  SaveFailRunnable(ReceiverSaveTask saveTask, LoadResult result) {
    super();
    this.saveTask = saveTask;
    this.saveResult = result;
  }

  @Override
  public final void run() {
    WeShopReceiverAddressAddView.showErrorMessage(
        this.saveTask.clickListener.addressAddView,
        WeShopReceiverAddressAddView.getBaseActivity(this.saveTask.clickListener.addressAddView),
        this.saveResult.message);
  }
}
