/*
 * Confirms logout from the user info screen. It clears the in-memory login token and flag, blanks
 * the saved login string, user name and password, and resets TSID and haveSend in the
 * package-named preferences file. It then sets result 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ConfirmLogoutListener implements DialogInterface.OnClickListener {
  private LogoutClickListener2 parent;

  ConfirmLogoutListener(LogoutClickListener2 listener) {
    parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which) {
    AppConfig.loginToken = "";
    cn.zhui.client3641196.MyApplication.isLoggedIn = false;
    SharedPreferences.Editor editor = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit() writes synchronously, so the blanked credentials are on disk before the activity
    // finishes.
    editor.commit();
    parent.owner.activity.setResult(1);
    SharedPreferences preferences = parent.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3641196_preferences", Context.MODE_PRIVATE);
    PreferenceHelper helper = new PreferenceHelper(preferences);
    helper.putString("TSID", "");
    helper.putBoolean("haveSend", false);
    parent.owner.activity.finish();
  }
}
