package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ConfirmLogoutListener implements DialogInterface.OnClickListener {
  private LogoutClickListener2 parent;

  ConfirmLogoutListener(LogoutClickListener2 paramListener) {
    parent = paramListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    AppConfig.loginToken = "";
    cn.zhui.client3641196.MyApplication.isLoggedIn = false;
    SharedPreferences.Editor localEditor = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    localEditor.commit();
    parent.owner.activity.setResult(1);
    SharedPreferences localSharedPreferences = parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3641196_preferences", Context.MODE_PRIVATE);
    PreferenceHelper helper = new PreferenceHelper(localSharedPreferences);
    helper.putString("TSID", "");
    helper.putBoolean("haveSend", false);
    parent.owner.activity.finish();
  }
}
