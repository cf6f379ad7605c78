package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.PhoneGap;

/**
 * Fetches the web shell's launch ad (none when it fails), then starts the ad's thread.
 */
public final class AdConfigLoadTask extends AsyncTask<Object, Object, AdConfig> {
	private PhoneGap phoneGap;

	public AdConfigLoadTask(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	protected AdConfig doInBackground(Object... params) {
		try {
			return ApiClient.getAdConfig(phoneGap);
		} catch (Exception e) {
			ApiClient.logError("PhoneGap", "no launch ad", e);
			return null;
		}
	}

	protected void onPostExecute(AdConfig config) {
		phoneGap.adConfig = config;
		new Thread(new AdPopupRunnable(phoneGap)).start();
	}
}
