/*
 * Handles a tap on one row of the select-city list, choosing the action by comparing the row
 * position with the view's current level. Rows at or past that index are cities: below level 2 a
 * CityListLoadTask fetches the next level on a new thread, and at level 2 the city is returned
 * with result code 10000. The rows before that index close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3641196.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	/**
	 * Package-visible so CityListLoadTask can read the adapter and position through this listener.
	 */
	final CityListAdapter adapter;
	final int position;

	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopSelectCityView.getProgressDialog(this.adapter.cityView).show();
		// The leading rows are the pre-city entries that CityListLoadTask prepends, so at level 2
		// rows 0 and 1 come before the cities, while at level 1 only row 0 does.
		if (this.position >= WeShopSelectCityView.getLevel(this.adapter.cityView)) {
			if (WeShopSelectCityView.getLevel(this.adapter.cityView) < 2) {
				new Thread(new CityListLoadTask(this)).start();
			} else {
				// Appending the tapped city makes the returned preCity list hold the full chain of
				// choices.
				WeShopSelectCityView.getPreCities(this.adapter.cityView).add((CityItem)this.adapter.cities.get(this.position));
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.cityView));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10000, intent);
				WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
			}
		} else if (this.position == 1) {
			WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
		} else if (this.position == 0) {
			if (WeShopSelectCityView.getLevel(this.adapter.cityView) == 2) {
				// 10001 makes SelectCityResultListener finish the screen beneath this one as well.
				WeShopSelectCityView.getActivity(this.adapter.cityView).setResult(10001);
			}
			WeShopSelectCityView.getActivity(this.adapter.cityView).finish();
		}
		WeShopSelectCityView.getProgressDialog(this.adapter.cityView).dismiss();
	}
}
