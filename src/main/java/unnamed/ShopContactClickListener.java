/*
 * Runs the shop's contact action through NavigationHelper when the network is available; without a
 * network the tap is ignored and no message is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopContactClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
    public ShopContactClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }
	
	// 联系按钮：执行店铺的联系动作
	@Override
	public final void onClick(View v) {
		if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {
			NavigationHelper.open(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.contactAction, null);
		}
	}
}
