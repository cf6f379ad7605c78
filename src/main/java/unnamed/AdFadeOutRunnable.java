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
		AlphaAnimation aa = new AlphaAnimation(1, 0);
		aa.setDuration(1000);
		phoneGap.adLayout.startAnimation(aa);
		phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdCloseLatch().countDown();
	}
}
