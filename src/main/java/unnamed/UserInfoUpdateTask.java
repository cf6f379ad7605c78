package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

final class UserInfoUpdateTask implements Runnable {
	private UserInfoResponse result;
	private UserInfoLoadTask task;

	UserInfoUpdateTask(UserInfoLoadTask task, UserInfoResponse response) {
		this.task = task;
		this.result = response;
	}

	@Override
	public final void run() {
		// Runs on the handler. The detail container is GONE when there is no holder or no
		// item; otherwise it is shown with that item's detail.
		WeShopUserInfoView.setAvatar(this.task.listener.view, this.result.avatarUrl);
		if ((WeShopUserInfoView.getDetailHolder(this.task.listener.view) == null) || (WeShopUserInfoView.getDetailHolder(this.task.listener.view).item == null)) {
			WeShopUserInfoView.getDetailContainer(this.task.listener.view).setVisibility(View.GONE);
		} else {
			WeShopUserInfoView.getDetailContainer(this.task.listener.view).setVisibility(View.VISIBLE);
			this.task.listener.view.showDetail(WeShopUserInfoView.getDetailHolder(this.task.listener.view).item, WeShopUserInfoView.getDetailHolder(this.task.listener.view).item.detail);
		}
	}
}
