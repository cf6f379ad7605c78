/*
 * Loads the avatar from the detail holder's URL into the avatar view as a 70dp square, with the
 * URL built for that pixel size and the same size passed as target width and height, and no
 * default image.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class UserInfoAvatarTask implements Runnable {
	private WeShopUserInfoView view;

	public UserInfoAvatarTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view), ApiClient.getSquareImageUrl(WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getDetailHolder(this.view).avatarUrl, DensityUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F)), WeShopUserInfoView.getAvatarView(this.view), null, DensityUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F), DensityUtil.dip2px(WeShopUserInfoView.getActivity(this.view), 70.0F), null, 0);
	}
}
