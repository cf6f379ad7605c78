/*
 * Fetches the app menu through ApiClient on a background thread and applies it on the UI thread.
 * Any exception becomes null, which is shown as the generic load-failed message. A reply whose
 * status failed shows that status's message and actions. Only a successful menu reaches
 * main.setMenu.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.main;

/**
 * Loads the app's menu for the home page; a failure shows its message.
 */
public final class MenuLoadTask extends AsyncTask<Object, Object, AppMenu> {
	private main activity;

	public MenuLoadTask(main activity) {
		this.activity = activity;
	}

	@Override
	protected AppMenu doInBackground(Object... params) {
		try {
			return ApiClient.getAppMenu(activity);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(AppMenu menu) {
		if (menu == null) {
			NavigationHelper.showMessage(activity, activity.getString(R.string.load_failed), null);
		} else if (!menu.status.success) {
			NavigationHelper.showMessage(activity, menu.status.message, menu.status);
		} else {
			main.setMenu(activity, menu);
		}
	}
}
