package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.view.MListView;

/**
 * Loads the coupon list page's next page of 20 and adds it to the list.
 */
public final class CouponMoreTask extends AsyncTask<Object, Object, CouponListResponse> {
	private MListView view;

	public CouponMoreTask(MListView view) {
		this.view = view;
	}

	@Override
	protected CouponListResponse doInBackground(Object... params) {
		try {
			return ApiClient.getCouponList(MListView.getActivity(view), MListView.getActionItem(view).actionParam, MListView.getPage(view) + 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(CouponListResponse result) {
		MListView.addPage(view, result);
	}
}
