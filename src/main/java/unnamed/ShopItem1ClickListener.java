/*
 * Opens the action of the second related item in the page's detail when tapped; the list must hold
 * at least two items or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopItem1ClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

    public ShopItem1ClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

	@Override
	public final void onClick(View v) {
		 NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), ((RelatedItem) WeShopDetailPageView.getDetail(this.pageView).relatedItems.get(1)).action, null);
	}
}
