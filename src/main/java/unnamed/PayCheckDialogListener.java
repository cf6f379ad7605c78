/*
 * On a dialog button click, starts PayCheckTask on a new thread with this listener and the dialog,
 * so the pay check request runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
  final WeShopPayActivity activity;
  /**
   * Value given at construction; PaySuccessRunnable passes it on as the ResultCode extra.
   */
  final int which;

  public PayCheckDialogListener(WeShopPayActivity paramWeShopPayActivity, int paramInt) {
    this.activity = paramWeShopPayActivity;
    this.which = paramInt;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    new Thread(new PayCheckTask(this, paramDialogInterface)).start();
  }
}
