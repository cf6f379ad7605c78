/*
 * Calls ApiClient.getHtmlModeConfig off the UI thread; a thrown error is logged and becomes null.
 * On the UI thread, null shows the load-failed text and a non-success status shows its message.
 * Otherwise the config is stored on the activity before HtmlModeHost starts, since that thread
 * reads activity.config at once.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.HtmlModeActivity;
import cn.zhui.client3641196.R;

/**
 * Fetches the HTML mode's settings, then starts its HtmlModeHost; a failure is shown.
 */
public final class HtmlModeConfigTask extends AsyncTask<Object, Object, HtmlModeConfig> {
	private HtmlModeActivity activity;

	public HtmlModeConfigTask(HtmlModeActivity activity) {
		this.activity = activity;
	}

	protected HtmlModeConfig doInBackground(Object... params) {
		try {
			return ApiClient.getHtmlModeConfig(activity);
		} catch (Exception e) {
			ApiClient.logError("HtmlModeActivity", "settings failed", e);
			return null;
		}
	}

	protected void onPostExecute(HtmlModeConfig config) {
		if (config == null || !config.status.success) {
			NavigationHelper.showMessage(activity, config == null ? activity.getString(R.string.load_failed) : config.status.message, null);
		} else {
			activity.config = config;
			new Thread(new HtmlModeHost(activity)).start();
		}
	}
}
