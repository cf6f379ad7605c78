/*
 * Passes results from a deeper select-city screen back up the chain: under request 60234, result
 * 10000 is forwarded with its data and this screen finishes, result 10001 just finishes it, and
 * anything else is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultListener {
	private WeShopSelectCityView view;

	public SelectCityResultListener(WeShopSelectCityView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.view).finish();
		} else if ((requestCode == 60234) && (resultCode == 10001)) {
			WeShopSelectCityView.getActivity(this.view).finish();
		}
	}
}
