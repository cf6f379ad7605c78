/*
 * Closes the ad on any touch: it cancels the pending delayed hide, hides the ad layout and counts
 * down the close latch. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {
	private AdShowRunnable owner;

	AdTouchListener(AdShowRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.owner.phoneGap.handler
				.removeCallbacks(PhoneGap.getHideAdRunnable(owner.owner.phoneGap));
		owner.owner.phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdCloseLatch().countDown();
		return true;
	}
}
