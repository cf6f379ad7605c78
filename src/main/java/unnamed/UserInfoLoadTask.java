/*
 * Refetches user info on the thread started by UserInfoActivityResultListener and, only on
 * success, posts a UserInfoUpdateTask through the view's handler to apply it. An unsuccessful
 * result does nothing, and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopUserInfoView;

final class UserInfoLoadTask implements Runnable {
	final UserInfoActivityResultListener listener;

	UserInfoLoadTask(UserInfoActivityResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			UserInfoResponse response = ApiClient.fetchUserInfo(WeShopUserInfoView.getActivity(this.listener.view));
			if (response.result.success) {
				WeShopUserInfoView.getHandler(this.listener.view).post(new UserInfoUpdateTask(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
