/*
 * Runs the same shop contact action as ShopContactClickListener, and also only when the network is
 * available; a tap while offline does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopPhoneClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
    public ShopPhoneClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }
	
	// 执行店铺的联系动作
	@Override
	public final void onClick(View v) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {	
			NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.contactAction, null);
		}
	}
}
