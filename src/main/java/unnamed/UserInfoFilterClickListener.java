/*
 * Records action type 232 before opening it with parameter FilterType=6, so that
 * UserInfoActivityResultListener reloads the orders when that screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class UserInfoFilterClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public UserInfoFilterClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		WeShopUserInfoView.setActionType(this.view, actionItem.actionType);
		actionItem.actionParam = "FilterType=6";
		NavigationHelper.open(WeShopUserInfoView.getActivity(this.view), actionItem, null);
	}
}
