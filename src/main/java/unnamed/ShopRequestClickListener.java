/*
 * When clicked, opens a fresh ActionItem of type 262 with no parameter through NavigationHelper
 * from the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopRequestClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	
	public ShopRequestClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 262;
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), item, null);
	}
}
