/*
 * Starts saving the receiver shown in the detail view. It shows the view's progress dialog and
 * runs ReceiverDetailSaveTask on a new thread, which dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailSaveClickListener implements View.OnClickListener {
  final WeShopReceiverAddressDetailView detailView;

  public ReceiverDetailSaveClickListener(WeShopReceiverAddressDetailView detailView) {
      super();
      this.detailView = detailView;
  }

  @Override
  public final void onClick(View view) {
    WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).show();
    new Thread(new ReceiverDetailSaveTask(this)).start();
  }
}
