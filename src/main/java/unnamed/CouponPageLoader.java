/*
 * Fetches one page of the user's coupons, 20 per page, for the activity's current page and merges
 * it into the activity's coupon list. The response, page number and page count are kept on the
 * activity, and the list view's isLastPage flag is derived from them. Then a list refresh or the
 * empty state is posted to the handler; a failed status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponPageLoader implements Runnable {

	final MyCouponActivity activity;
	
	public CouponPageLoader(MyCouponActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			int pageIndex = MyCouponActivity.getCurrentPage(this.activity);
			String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + pageIndex + "&PageSize=20" + AppConfig.getCommonParams(context);
			MyCouponActivity.setPageResponse(this.activity, new CouponListResponse(HttpClient.request(context, url, 0, true, false)));
			if (MyCouponActivity.getPageResponse(this.activity).status.success) {
				if (MyCouponActivity.getPageResponse(this.activity).pageInfo != null) {
					// When page info is present, the server's page number and page count replace
					// the stored ones; without it the previous values stay.
					MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.currentPage);
					MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getPageResponse(this.activity).pageInfo.pageCount);
				}
				// Example: current page 3 of a page count of 3 marks the last page, while page 2
				// of 3 clears the flag.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}
				// Page 1 replaces the whole list, so a reload starts fresh; later pages append,
				// e.g. page 2's coupons go after page 1's.
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).coupons);
				} else {
					MyCouponActivity.setCoupons(this.activity, MyCouponActivity.getPageResponse(this.activity).coupons);
				}
				
				// On every successful load, extra coupons are appended after the page's own
				// coupons.
				if (MyCouponActivity.getPageResponse(this.activity).extraCoupons != null && MyCouponActivity.getPageResponse(this.activity).extraCoupons.size() > 0) {
					MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getPageResponse(this.activity).extraCoupons);
				}
				
				if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(new CouponListUpdateRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(new CouponEmptyStateRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
