package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3641196.LoginActivity;

final class LoginClickListener2 implements DialogInterface.OnClickListener {
  private LogoutClickListener2 parent;

  LoginClickListener2(LogoutClickListener2 paramListener) {
    parent = paramListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.owner.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(localIntent);
    this.parent.owner.activity.finish();
  }
}
