/*
 * When clicked, opens the action of entry index 1 in data.top.entries. That list must hold at
 * least two entries, and the entry at index 1 must be a ShopEntry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopFirstItemClickListener implements View.OnClickListener {
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopFirstItemClickListener(WeShopUserInfoView view, ListItem data) {
		this.view = view;
		this.data = data;
	}

	public final void onClick(View v) {
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), ((ShopEntry) data.top.entries.get(1)).action, null);
	}
}
