/*
 * Sends the favorite action's request on a worker thread. Only when the returned status succeeds
 * does it post a FavoriteUpdateRunnable with the result to the page's handler.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class CollectCancelRunnable implements Runnable{
	final WeShopDetailPageView pageView;

	public CollectCancelRunnable(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	public final void run() {
		try {
			ApiResult result = ApiClient.fetchResult(this.pageView.getContext(), WeShopDetailPageView.getDetail(pageView).favorite.favoriteAction.actionParam);
			if (result.status.success) {
				WeShopDetailPageView.getHandler(this.pageView).post(new FavoriteUpdateRunnable(this,
                        result));
			}
		} catch (Exception e) {
			// Any failure is only printed and nothing is posted, so the page is left as it was.
			e.printStackTrace();
		}
	}

}
