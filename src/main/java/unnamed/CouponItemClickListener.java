/*
 * Opens a tapped coupon's action through NavigationHelper by looking up the coupon in the
 * activity's coupon list; rows whose coupon has no action do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The row position is shifted down by one before indexing, so position 1 reads coupon 0
		// and position 3 reads coupon 2; the same lookup is repeated to get the action.
		if (MyCouponActivity.getCoupons(this.activity).get(position - 1).action != null) {
			NavigationHelper.open(
					MyCouponActivity.getContext(this.activity),
					MyCouponActivity.getCoupons(this.activity).get(position - 1).action, null);
		}
	}
}
