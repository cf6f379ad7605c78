/*
 * Click handler for the ad image that opens the first ad action, cancels the pending delayed hide,
 * hides the ad layout and releases the close latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.PhoneGap;

final class AdImageClickListener implements View.OnClickListener {
	private AdImageTask owner;

	AdImageClickListener(AdImageTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// With an empty action list a click does nothing and the ad stays up.
		if (owner.actions.size() > 0) {
			NavigationHelper.open(owner.phoneGap, (ActionItem) owner.actions.get(0), null);
			owner.phoneGap.handler
					.removeCallbacks(PhoneGap.getHideAdRunnable(owner.phoneGap));
			owner.phoneGap.adLayout.setVisibility(View.GONE);
			PhoneGap.getAdCloseLatch().countDown();
		}
	}
}
