/*
 * Runs on the activity's handler after a successful pay check. It dismisses the check dialog, sets
 * result 1 and finishes the pay activity. It then opens BaseActivity with action type 200003,
 * buyok true, the toUID and the listener's which value as ResultCode, using request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable {
  private PayCheckTask task;

  PaySuccessRunnable(PayCheckTask paramTask) {
    task = paramTask;
  }

  public final void run() {
    task.dialog.dismiss();
    task.parent.activity.setResult(1);
    task.parent.activity.finish();
    Intent localIntent = new Intent(task.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200003;
    localIntent.putExtra("buyok", true);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.task.parent.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    localIntent.putExtra("ResultCode", this.task.parent.which);
    task.parent.activity.startActivityForResult(localIntent, 60234);
  }
}
