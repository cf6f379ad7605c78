/*
 * Runs the ad popup sequence on a worker thread, posting UI steps to the activity handler and
 * blocking on two latches between them. It shows the ad only when intervalMinutes have passed
 * since the stored last-show time. It then waits for the image to load or be skipped, arranges the
 * delayed hide, initializes content, waits for the ad to close and opens the intent's url.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.client3641196.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupRunnable implements Runnable {

	final PhoneGap phoneGap;


	public AdPopupRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	@Override
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date today = new Date();
		PhoneGap.setPreferences(phoneGap, new PreferenceHelper(phoneGap.getSharedPreferences("login",
				Activity.MODE_PRIVATE)));

		try {
			if (phoneGap.adConfig != null) {
				String lastShowTime = PhoneGap.getPreferences(phoneGap).getString("LastAdvPopupDate",
						"1900-01-01 00:00:00");
				Date lastShowDate = sdf.parse(lastShowTime);
				// Last shown at 10:00 with intervalMinutes 30 gives 10:30, and the ad shows only
				// after that. The 1900 default makes a first run show.
				lastShowDate.setTime(lastShowDate.getTime()
						+ 1000 * 60 * phoneGap.adConfig.intervalMinutes);

				if (lastShowDate.before(today)) {
					phoneGap.handler.post(new AdShowRunnable(this));
				} else {
					PhoneGap.getAdImageLatch().countDown();
				}
			} else {
				PhoneGap.getAdImageLatch().countDown();
			}

			// await blocks, so this must run on a thread other than the handler's, or the posted
			// steps could never count the latch down.
			PhoneGap.getAdImageLatch().await();

			if (PhoneGap.isAdShown(phoneGap)) {
				phoneGap.handler.post(new AdHideDelayRunnable(this));
				// The time is saved only when an image was shown, so a failed load does not
				// postpone the next try.
				PhoneGap.getPreferences(phoneGap).putString("LastAdvPopupDate", sdf.format(today));
			} else {
				PhoneGap.getAdCloseLatch().countDown();
			}

			phoneGap.handler.post(new AdFinishRunnable(this));

			PhoneGap.getAdCloseLatch().await();

			phoneGap.handler.post(new IntentUrlRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
