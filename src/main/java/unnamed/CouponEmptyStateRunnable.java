/*
 * Posted by CouponPageLoader when the merged coupon list is null or empty after a page load; it
 * hides the list view and reveals the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable {

    private CouponPageLoader loader;
	
	CouponEmptyStateRunnable(CouponPageLoader loader) {
		this.loader = loader;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		MyCouponActivity.getListView(this.loader.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.loader.activity).setVisibility(View.VISIBLE);
	}
}
