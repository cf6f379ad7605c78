package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class OrderCountLoadTask implements Runnable {
	final WeShopUserInfoView view;

	public OrderCountLoadTask(WeShopUserInfoView wsUserInfoView) {
		this.view = wsUserInfoView;
	}

	@Override
	public final void run() {
		try {
			BaseActivity baseActivity = WeShopUserInfoView.getActivity(this.view);
			// Runs off the UI thread, and badge updates go through the handler. Any exception is
			// only printed, and the badges stay as they were.
			String url = AppConfig.getServerUrl(baseActivity, "") + "/weshop/order/wsordernumber." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(baseActivity);
			OrderCountResponse resp = new OrderCountResponse(HttpClient.request(baseActivity, url, 0, true, false));
			if (resp.result.success) {
				WeShopUserInfoView.getHandler(this.view).post(new OrderCountUpdateTask(this, resp));
			} else {
				WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), resp.result.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
