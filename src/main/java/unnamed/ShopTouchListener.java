/*
 * On each touch, the activity handles the touch first. Then the activity's touch layout is turned
 * off while the page is in gallery mode on any picture but the first, and turned on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchCallback {
	private WeShopDetailPageView pageView;

    public ShopTouchListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

	@Override
	public final void onTouch(MotionEvent event) {
		WeShopDetailPageView.getActivity(this.pageView).handleTouch();
		// For example, gallery mode at position 2 turns touch off; position 0, or any position
		// outside gallery mode, turns it back on.
		if (WeShopDetailPageView.isGalleryMode(this.pageView) && WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(this.pageView).touchLayout
					.setTouchable(false);
		} else {
			WeShopDetailPageView.getActivity(this.pageView).touchLayout
					.setTouchable(true);
		}
	}
}
