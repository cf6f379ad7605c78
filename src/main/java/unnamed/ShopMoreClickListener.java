/*
 * Sets the shared moreAction's type to 200010 in place before opening it, so anything that later
 * reads data.top.moreAction sees the changed type.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopMoreClickListener implements View.OnClickListener {
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopMoreClickListener(WeShopUserInfoView view, ListItem data) {
		this.view = view;
		this.data = data;
	}

	public final void onClick(View v) {
		this.data.top.moreAction.actionType = 200010;
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), this.data.top.moreAction, null);
	}
}
