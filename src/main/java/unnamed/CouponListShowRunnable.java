/*
 * Posted by CouponListLoader when available coupons exist; it shows the list, hides the empty
 * view, and binds a new CouponListAdapter over the available coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {

	private CouponListLoader loader;
	
	CouponListShowRunnable(CouponListLoader loader) {
		this.loader = loader;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MyCouponActivity.getListView(this.loader.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.GONE);
		// Reads the list that the loader stored with setAvailableCoupons, so it relies on that
		// call having happened before the post.
		MyCouponActivity.getListView(this.loader.activity).setAdapter(new CouponListAdapter(this.loader.activity, MyCouponActivity.getContext(this.loader.activity), MyCouponActivity.getAvailableCoupons(this.loader.activity)));
	}
}
