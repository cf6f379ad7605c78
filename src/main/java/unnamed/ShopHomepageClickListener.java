/*
 * Opens the shop owner's homepage with navigation action 200009 and the shop's userId as &hpUid=,
 * for example &hpUid=42. It makes no network check first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopHomepageClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

    public ShopHomepageClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

	// 跳转到用户主页。
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.userId;
		NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), item, null);
	}
}
