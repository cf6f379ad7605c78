/*
 * Schedules the activity's hide-ad runnable on its handler after adConfig.displayTime, which
 * postDelayed reads as milliseconds.
 */
package unnamed;

import cn.zhui.client3641196.PhoneGap;

final class AdHideDelayRunnable implements Runnable {
	private AdPopupRunnable owner;

	AdHideDelayRunnable(AdPopupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.phoneGap.handler.postDelayed(PhoneGap.getHideAdRunnable(owner.phoneGap),
				owner.phoneGap.adConfig.displayTime);
	}
}
