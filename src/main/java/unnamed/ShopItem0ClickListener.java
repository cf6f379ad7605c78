/*
 * Opens the action of the first related item in the page's detail when tapped; the list must hold
 * at least one item or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopItem0ClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

    public ShopItem0ClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

	@Override
	public final void onClick(View v) {
		 NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), ((RelatedItem) WeShopDetailPageView.getDetail(this.pageView).relatedItems.get(0)).action, null);
	}
}
