package unnamed;

import cn.zhui.client3641196.HtmlModeActivity;

/**
 * On a worker thread once the settings are in: sets up the page (HtmlModeInitTask) on the UI
 * thread, loads the floating icon, and when it came schedules its fade.
 */
public final class HtmlModeHost implements Runnable {
	public final HtmlModeActivity activity;

	public HtmlModeHost(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.runOnUiThread(new HtmlModeInitTask(this));
		if (activity.config.iconUrl.length() > 0) {
			new IconLoadTask(activity, activity, HtmlModeActivity.getHintView(activity), activity.config.iconItems).execute(activity.config.iconUrl);
		} else {
			HtmlModeActivity.getLoadLatch().countDown();
		}
		try {
			HtmlModeActivity.getLoadLatch().await();
		} catch (InterruptedException e) {
			return;
		}
		if (HtmlModeActivity.hasIcons(activity)) {
			activity.hintHandler.postDelayed(HtmlModeActivity.getHintRunnable(activity), activity.config.iconTime);
		}
	}
}
