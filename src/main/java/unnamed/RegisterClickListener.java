package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3641196.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
  private LogoutClickListener2 parent;

  RegisterClickListener(LogoutClickListener2 paramListener) {
    parent = paramListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.owner.activity, RegActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.owner.activity.startActivity(localIntent);
    this.parent.owner.activity.finish();
  }
}
