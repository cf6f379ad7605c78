/*
 * Gives a city row press feedback: on touch down the background turns to the pressed colour, and
 * on release or cancel it goes back to the level-dependent colour from CityListAdapter.getView, so
 * the two switches must stay in step.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	private CityListAdapter adapter;
	private int position;

	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN shows the pressed color. Any action except ACTION_MOVE, such as up or cancel,
		// restores the color that getView would set.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(R.color.color_ff4444));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			switch (WeShopSelectCityView.getLevel(this.adapter.cityView)) {
			case 1:
				if (this.position == 0) {
					// The colour resource is read as a string so it can be parsed, or edited as in
					// case 2.
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.color_cc0000)));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			case 2:
				if (this.position == 0) {
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.color_cc0000)));
				} else if (this.position == 1) {
					// Changing the leading "#ff" alpha to "#7f" makes the second header row about
					// half opaque; a string without "#ff" passes through unchanged.
					v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.cityView).getString(R.color.color_cc0000).replace("#ff", "#7f")));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			default:
				v.setBackgroundColor(Color.WHITE);
			}
		}
		// Returning false leaves the event unconsumed, so the view's click listener still fires.
		return false;
	}
}
