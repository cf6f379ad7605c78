/*
 * When clicked, opens the action of entry index 2 in data.section.entries. That list must hold at
 * least three entries, and the entry at index 2 must be a ShopEntry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopSectionThirdClickListener implements View.OnClickListener {
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopSectionThirdClickListener(WeShopUserInfoView view, ListItem data) {
		this.view = view;
		this.data = data;
	}

	public final void onClick(View v) {
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), ((ShopEntry) data.section.entries.get(2)).action, null);
	}
}
