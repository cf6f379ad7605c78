/*
 * Reacts to the logout control on the user info screen by showing one of two dialogs, chosen by
 * the token captured at construction. With a non-empty token it asks to confirm logout through
 * ConfirmLogoutListener. With an empty token it offers login, register or not now, each handled by
 * its own dialog listener. Those listeners reach the activity through the owner presenter field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.UserInfoActivity;

final class LogoutClickListener2 implements View.OnClickListener {
  private String token;
  final UserInfoPresenter owner;

  LogoutClickListener2(UserInfoPresenter presenter, UserInfoActivity activity, String token) {
    owner = presenter;

    this.token = token;
  }

  public final void onClick(View view) {
    // token must be non-null, since equals is called on it; an empty string is treated as not
    // logged in.
    if (!this.token.equals("")) {
      new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new ConfirmLogoutListener(this)).setNegativeButton(R.string.cancel, new NegativeDialogClickListener(this)).show();
      return;
    }

    new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.notice).setMessage(owner.activity.getString(R.string.login_or_register))
    .setPositiveButton(R.string.prompt_login, new LoginClickListener2(this))
    .setNeutralButton(R.string.prompt_register, new RegisterClickListener(this))
    .setNegativeButton(R.string.prompt_not_now, new NegativeDialogClickListener2(this))
    .show();
  }
}
