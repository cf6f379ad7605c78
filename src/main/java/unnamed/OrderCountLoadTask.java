/*
 * Fetches the order counts for the user info view and posts an OrderCountUpdateTask through the
 * view's handler to show them. A failed result goes to the view's error display, and exceptions
 * are only printed.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class OrderCountLoadTask implements Runnable {
	final WeShopUserInfoView view;

	public OrderCountLoadTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(this.view);
			// The URL is the server base, the order-count path with the configured page extension,
			// then the common query parameters.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/wsordernumber." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
			OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
			if (response.result.success) {
				WeShopUserInfoView.getHandler(this.view).post(new OrderCountUpdateTask(this, response));
			} else {
				WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), response.result.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
