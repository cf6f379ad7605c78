/*
 * When clicked, opens data.footer.action through NavigationHelper from the user-info view's
 * activity; the footer is read at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopFooterClickListener implements View.OnClickListener {
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopFooterClickListener(WeShopUserInfoView view, ListItem data) {
		this.view = view;
		this.data = data;
	}

	public final void onClick(View v) {
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), data.footer.action, null);
	}
}
