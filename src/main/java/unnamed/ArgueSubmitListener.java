/*
 * Starts an argue submission on click: the activity's progress dialog is shown first, then
 * ArgueSubmitTask runs the network request on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
  final WeShopArgueActivity activity;

  public ArgueSubmitListener(WeShopArgueActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
