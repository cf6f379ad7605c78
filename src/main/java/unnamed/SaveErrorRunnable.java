/*
 * Posted by ReceiverSaveTask when adding a new receiver fails. On the UI thread it shows the
 * ReceiverUpdateResult's status message through the address-add view's showErrorMessage.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

final class SaveErrorRunnable implements Runnable {
  private ReceiverSaveTask saveTask;

  private ReceiverUpdateResult updateResult;

  SaveErrorRunnable(ReceiverSaveTask saveTask, ReceiverUpdateResult updateResult) {
    super();
    this.saveTask = saveTask;
    this.updateResult = updateResult;
  }

  @Override
  public final void run() {
    WeShopReceiverAddressAddView.showErrorMessage(
        this.saveTask.clickListener.addressAddView,
        WeShopReceiverAddressAddView.getBaseActivity(this.saveTask.clickListener.addressAddView),
        this.updateResult.status.message);
  }
}
