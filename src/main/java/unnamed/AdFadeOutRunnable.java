/*
 * Fades out and hides the ad layout, then counts down the ad-close latch so a thread waiting on it
 * can go on.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3641196.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {

	private PhoneGap phoneGap;

	public AdFadeOutRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		phoneGap.adLayout.startAnimation(animation);
		phoneGap.adLayout.setVisibility(View.GONE);
		// The latch is counted down at once, not after the 1000 ms fade ends.
		PhoneGap.getAdCloseLatch().countDown();
	}
}
