package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopShopHomeView;

/**
 * A tap on the shop home's collapsed search box opens it for typing.
 */
public final class SearchBoxClickListener implements View.OnClickListener {
	private WeShopShopHomeView homeView;

	public SearchBoxClickListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	@Override
	public final void onClick(View v) {
		WeShopShopHomeView.expandSearch(homeView);
	}
}
