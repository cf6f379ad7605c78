/*
 * On a tap, opens the action of the first shop item in a list group, through the user info view's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ProductClickListener implements View.OnClickListener {
	private ListItem group;
	private WeShopUserInfoView view;

	public ProductClickListener(WeShopUserInfoView view, ListItem group) {
		this.view = view;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		// Only item 0 is used; an empty shopItems list throws here.
		NavigationHelper.open(WeShopUserInfoView.getActivity(this.view), ((ShopItem)this.group.content.shopItems.get(0)).action, null);
	}
}
