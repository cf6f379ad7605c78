/*
 * Reacts when a screen opened from the user info view returns under request code 60234. On result
 * 10099 with the isFromUserInfo flag set, it finishes the activity. For a recorded action type of
 * 232 it reloads orders, and for 200009 it refetches user info on a new thread; these checks are
 * independent of the result check.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class UserInfoActivityResultListener implements ActivityResultListener {
	final WeShopUserInfoView view;

	public UserInfoActivityResultListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if ((resultCode == 10099) &&
					(data != null) && (data.getBooleanExtra("isFromUserInfo", false))) {
				WeShopUserInfoView.getActivity(this.view).finish();
			}
			if (WeShopUserInfoView.getActionType(this.view) == 232) {
				WeShopUserInfoView.reloadMyOrders(this.view);
			}
			if (WeShopUserInfoView.getActionType(this.view) == 200009) {
				new Thread(new UserInfoLoadTask(this)).start();
			}
		}
	}
}
