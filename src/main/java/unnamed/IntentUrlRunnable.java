/*
 * Last step of the popup sequence: opens the "url" extra of the activity's launch intent through
 * the host's openUrl.
 */
package unnamed;

import cn.zhui.client3641196.PhoneGap;

final class IntentUrlRunnable implements Runnable {
	private AdPopupRunnable owner;

	IntentUrlRunnable(AdPopupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PhoneGap.openUrl(owner.phoneGap, owner.phoneGap.getIntent()
				.getStringExtra("url"));
	}
}
