package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopImageLoadRunnable implements Runnable{
	final WeShopDetailPageView pageView;

	public ShopImageLoadRunnable(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	/**
	 * Only a successful result is posted to the UI handler. An unsuccessful status is ignored, and
	 * exceptions are only printed.
	 */
	public final void run() {
		try {
			ImageResult ir = ApiClient.loadImageInfo(this.pageView.getContext(), WeShopDetailPageView.getShopDetail(pageView).shop.imageInfo.path);
			if (ir.status.success) {
				WeShopDetailPageView.getUiHandler(this.pageView).post(new ShopDetailPostRunnable(this,
                        ir));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
