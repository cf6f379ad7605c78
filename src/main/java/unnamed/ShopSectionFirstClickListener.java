/*
 * When clicked, opens the action of entry index 0 in data.section.entries. That list must be
 * non-empty, and its first entry must be a ShopEntry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopSectionFirstClickListener implements View.OnClickListener {
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopSectionFirstClickListener(WeShopUserInfoView view, ListItem data) {
		this.view = view;
		this.data = data;
	}

	public final void onClick(View v) {
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), ((ShopEntry) data.section.entries.get(0)).action, null);
	}
}
