/*
 * Opens the action of the third related item in the page's detail when tapped; the list must hold
 * at least three items or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopItem2ClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

    public ShopItem2ClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

	@Override
	public final void onClick(View v) {
		NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), ((RelatedItem) WeShopDetailPageView.getDetail(this.pageView).relatedItems.get(2)).action, null);
	}
}
