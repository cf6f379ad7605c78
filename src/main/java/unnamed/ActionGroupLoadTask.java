/*
 * Makes one request for an action group's list off the UI thread and reports the outcome on the UI
 * thread through NavigationHelper.showMessage. The context must be an Activity, because
 * onPostExecute casts it to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3641196.R;

/**
 * Fetches an action group's actions and lists them to pick from; a failure shows its message.
 */
final class ActionGroupLoadTask extends AsyncTask {
	private Context context;
	private String url;

	ActionGroupLoadTask(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// Any exception becomes a null result, which onPostExecute reports as a load failure
			// without trying to parse it.
			return HttpClient.request(context, url, 0, false, true);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object reply) {
		if (reply == null) {
			NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
			return;
		}
		// The parsed Items are attached to the status as its actions, so they travel to
		// showMessage together with the status message.
		LoadResult status = new LoadResult(((XmlNode) reply).getNode("StatusInfo"));
		status.actions = ActionItem.list(((XmlNode) reply).getList("Items"));
		NavigationHelper.showMessage((Activity) context, status.message, status);
	}
}
