package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.BaseActivity;

/**
 * Reloads the page the activity shows, from the server, in place of the one shown.
 */
public final class BackgroundLoadTask extends AsyncTask<Object, Void, Object> {
	private BaseActivity activity;

	public BackgroundLoadTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.refresh();
	}
}
