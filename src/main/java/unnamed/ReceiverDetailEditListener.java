/*
 * Opens the receiver address editor from the address detail view. It builds an intent to
 * BaseActivity marked IsModify, carrying the current ReceiverInfo and an ActionItem of type 213,
 * and starts it for result with request code 60234. The progress dialog is shown and then
 * dismissed within the same click, around the start call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailEditListener implements View.OnClickListener {
  private WeShopReceiverAddressDetailView detailView;

  public ReceiverDetailEditListener(WeShopReceiverAddressDetailView detailView) {
      super();
      this.detailView = detailView;
  }

  @Override
  public final void onClick(View view) {
    WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).show();
    Intent intent =
        new Intent(WeShopReceiverAddressDetailView.getBaseActivity(this.detailView),
            BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo",
        WeShopReceiverAddressDetailView.getReceiverInfo(this.detailView));
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 213;
    intent.putExtra("ActionItem", actionItem);
    WeShopReceiverAddressDetailView.getBaseActivity(this.detailView).startActivityForResult(
        intent, 60234);
    WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).dismiss();
  }
}
