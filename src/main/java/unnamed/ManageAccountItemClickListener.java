/*
 * Opens one of four account screens from the manage-account list, with each intent carrying the
 * extra "isExtends" set to true. Positions 0 to 3 choose ChangeUsernameActivity,
 * ChangePasswordActivity, LoginActivity and UserInfoActivity, in the same order as the labels in
 * ManageAccountView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.ChangePasswordActivity;
import cn.zhui.client3641196.ChangeUsernameActivity;
import cn.zhui.client3641196.LoginActivity;
import cn.zhui.client3641196.ManageAccountActivity;
import cn.zhui.client3641196.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountView view;

	ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View clicked, int position, long id) {
		Intent intent = new Intent();
		// This position order must stay in step with the string array built in ManageAccountView,
		// or rows will open the wrong screen.
		switch (position) {
		case 0:
			intent.setClass(view.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(view.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(view.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(view.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		view.activity.startActivity(intent);
	}
}
