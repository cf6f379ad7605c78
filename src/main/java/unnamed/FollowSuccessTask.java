package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Applies a successful follow on the handler's thread.
 */
final class FollowSuccessTask implements Runnable {
	private FollowTask owner;
	private ApiResult result;

	FollowSuccessTask(FollowTask task,
		ApiResult result) {
		this.owner = task;
		this.result = result;
	}

	@Override
	public final void run() {

		// The user is marked as followed before any view changes.
		WeShopPersonalCenterView.getUserInfo(this.owner.view).isFollowed = true;
		
		// The stored count rises by one and the label shows the raised count.
		WeShopPersonalCenterView.getFollowerCountView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.pc_followers) + 
				" " + (++WeShopPersonalCenterView.getUserInfo(this.owner.view).followerCount));
		
		WeShopPersonalCenterView.getFollowButton(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.pc_followed));
		
		// A null detail keeps the previously stored detail.
		if(this.result.detail!=null)
			WeShopPersonalCenterView.getUserInfo(this.owner.view).detail = this.result.detail;
	}
}
