/*
 * After the user confirms leaving payment, sets result 1 and opens BaseActivity with an ActionItem
 * of action type 200003, buyok false and the order's toUID. It then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;

final class PayExitConfirmListener implements DialogInterface.OnClickListener {
  private PayConfirmDialogListener parent;

  PayExitConfirmListener(PayConfirmDialogListener parent) {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which) {
    parent.activity.setResult(1);
    // PayResultHandler builds the same intent with buyok true, and PaySuccessRunnable adds a
    // ResultCode extra.
    Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem item = new ActionItem();
    item.actionType = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
    intent.putExtra("ActionItem", item);
    this.parent.activity.startActivityForResult(intent, 60234);
    this.parent.activity.finish();
  }
}
