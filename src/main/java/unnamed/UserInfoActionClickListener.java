/*
 * On a tap, records the given action type on the user info view, then opens that action through
 * NavigationHelper. UserInfoActivityResultListener checks the recorded type when the opened screen
 * returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
	private int actionType;
	private WeShopUserInfoView view;

	public UserInfoActionClickListener(WeShopUserInfoView view, int actionType) {
		this.view = view;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = actionType;
		WeShopUserInfoView.setActionType(this.view, actionItem.actionType);
		NavigationHelper.open(WeShopUserInfoView.getActivity(this.view), actionItem, null);
	}
}
