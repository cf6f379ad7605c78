package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3641196.UserInfoActivity;

final class LogoutClickListener2 implements View.OnClickListener {
  private String token;
  final UserInfoPresenter owner;

  LogoutClickListener2(UserInfoPresenter paramPresenter, UserInfoActivity paramUserInfoActivity, String paramString) {
    owner = paramPresenter;

    this.token = paramString;
  }

  public final void onClick(View paramView) {
    if (!this.token.equals("")) {
      new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new ConfirmLogoutListener(this)).setNegativeButton(2131165222, new NegativeDialogClickListener(this)).show();
      return;
    }

    new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(owner.activity.getString(2131165727))
    .setPositiveButton(2131165228, new LoginClickListener2(this))
    .setNeutralButton(2131165267, new RegisterClickListener(this))
    .setNegativeButton(2131165268, new NegativeDialogClickListener2(this))
    .show();
  }
}
