package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopAroundView;

/**
 * Tapping the city opens the dialog of cities to search in.
 */
public final class AroundCityClickListener implements View.OnClickListener {
	private WeShopAroundView aroundView;

	public AroundCityClickListener(WeShopAroundView aroundView) {
		this.aroundView = aroundView;
	}

	@Override
	public void onClick(View view) {
		WeShopAroundView.showCityDialog(aroundView);
	}
}
