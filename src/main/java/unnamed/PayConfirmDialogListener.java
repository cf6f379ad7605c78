/*
 * On click, asks the user to confirm leaving the payment screen. OK runs PayExitConfirmListener,
 * while Cancel has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

public final class PayConfirmDialogListener implements View.OnClickListener {
  final WeShopPayActivity activity;

  public PayConfirmDialogListener(WeShopPayActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(R.string.pay_exit_confirm).setPositiveButton(R.string.ok, new PayExitConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
  }
}
