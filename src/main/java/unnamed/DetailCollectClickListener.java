package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * The detail page's collect button: cancels the collect when the item is collected, else collects
 * it, off the UI thread.
 */
public final class DetailCollectClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public DetailCollectClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	public final void onClick(View v) {
		if (WeShopDetailPageView.getDetail(pageView).favorite.favorited) {
			new Thread(new CollectCancelRunnable(pageView)).start();
		} else {
			new Thread(new CollectRequestRunnable(pageView)).start();
		}
	}
}
