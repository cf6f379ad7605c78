package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;

final class PayExitConfirmListener implements DialogInterface.OnClickListener {
  private PayConfirmDialogListener parent;

  PayExitConfirmListener(PayConfirmDialogListener paramListener) {
    parent = paramListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    parent.activity.setResult(1);
    Intent localIntent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    this.parent.activity.startActivityForResult(localIntent, 60234);
    this.parent.activity.finish();
  }
}
