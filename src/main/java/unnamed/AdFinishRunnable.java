/*
 * Runnable posted to the handler that calls the host activity's static initContent for the popup
 * runnable's activity.
 */
package unnamed;

import cn.zhui.client3641196.PhoneGap;

final class AdFinishRunnable implements Runnable {
	private AdPopupRunnable owner;

	AdFinishRunnable(AdPopupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PhoneGap.initContent(owner.phoneGap);
	}
}
