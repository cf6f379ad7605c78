/*
 * When clicked, builds a new ActionItem of type 200009 whose parameter is "&hpUid=" followed by
 * the user's uid, so uid 42 gives "&hpUid=42". It then opens that item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ShopHomePageClickListener implements View.OnClickListener {
	private ListItem data;
	private WeShopUserInfoView view;
	
	public ShopHomePageClickListener(WeShopUserInfoView view, ListItem data) {
		this.view = view;
		this.data = data;
	}

	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + data.user.uid;
		NavigationHelper.open(WeShopUserInfoView.getActivity(view), item, null);
	}
}
