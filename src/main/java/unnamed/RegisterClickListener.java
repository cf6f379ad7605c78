/*
 * Handles the register choice of the prompt shown when there is no token. It opens RegActivity
 * with the isExtends extra set to true, then finishes the activity reached through the presenter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3641196.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
  private LogoutClickListener2 parent;

  RegisterClickListener(LogoutClickListener2 listener) {
    parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setClass(this.parent.owner.activity, RegActivity.class);
    intent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(intent);
    this.parent.owner.activity.finish();
  }
}
