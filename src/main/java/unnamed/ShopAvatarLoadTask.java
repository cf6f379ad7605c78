/*
 * Runnable that sets the user-info view's action type to 200009 and loads the user's avatar into
 * the given RoundImageView, with no default image. DensityUtil.dip2px for 70 is computed three
 * times: once for the square image URL and once each for width and height, so the request and the
 * target share one square size.
 */
package unnamed;

import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopAvatarLoadTask implements Runnable {
	private RoundImageView avatar;
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopAvatarLoadTask(WeShopUserInfoView view, ListItem data, RoundImageView avatar) {
		this.view = view;
		this.data = data;
		this.avatar = avatar;
	}

	public final void run() {
		WeShopUserInfoView.setActionType(view, 200009);
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view), 
				ApiClient.getSquareImageUrl(WeShopUserInfoView.getActivity(view), data.user.avatarUrl, 
						DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70.0F)), 
						avatar, null, DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70.0F), 
						DensityUtil.dip2px(WeShopUserInfoView.getActivity(view), 70.0F), null, 0);
	}
}
