/*
 * Runs the shake request off the UI thread and handles the reply on it. A thrown request becomes a
 * null node and the generic load failure. A failed StatusInfo shows the server's message. A
 * success opens the reply's Action.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;

/**
 * Asks the server what a shake of the shake page opens, and opens it; a failure is shown.
 */
public final class ShakeLoadTask extends AsyncTask<Object, Object, XmlNode> {
	private BaseActivity activity;
	private ActionItem item;

	public ShakeLoadTask(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
	}

	protected XmlNode doInBackground(Object... params) {
		try {
			return ApiClient.shake(activity, item);
		} catch (Exception e) {
			ApiClient.logError("ShakeLoadTask", "shake failed", e);
			return null;
		}
	}

	protected void onPostExecute(XmlNode node) {
		if (node == null) {
			NavigationHelper.showMessage(activity, activity.getString(R.string.load_failed), null);
		} else if (!new LoadResult(node.getNode("StatusInfo")).success) {
			NavigationHelper.showMessage(activity, node.getNode("StatusInfo").getText("Message"), null);
		} else {
			NavigationHelper.open(activity, new ActionItem(node.getNode("Action")), null);
		}
	}
}
