/*
 * Runs on the worker thread started by ReceiverDetailSaveClickListener and sends the detail view's
 * receiver to ApiClient.updateReceiver. On success the activity gets result code 10003 with an
 * empty intent and finishes. On failure a MessageDialogTask carrying the result is posted to the
 * UI handler. The progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailSaveTask implements Runnable {
    final ReceiverDetailSaveClickListener clickListener;

    ReceiverDetailSaveTask(ReceiverDetailSaveClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        // Marks this address as the default one before saving it
        WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.detailView).isDefault = true;
        // The flag is set before the try, so it stays true on the view's ReceiverInfo even when
        // the update throws.
        try {
            LoadResult loadResult =
                ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getBaseActivity(this.clickListener.detailView),
                    WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.detailView));
            if (!loadResult.success) {
                WeShopReceiverAddressDetailView.getUiHandler(this.clickListener.detailView).post(new MessageDialogTask(this, loadResult));
            } else {
                WeShopReceiverAddressDetailView.getBaseActivity(this.clickListener.detailView)
                    .setResult(10003, new Intent());
                WeShopReceiverAddressDetailView.getBaseActivity(this.clickListener.detailView).finish();
            }

            WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.detailView).dismiss();
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.detailView).dismiss();
            e.printStackTrace();
        }
    }
}
