package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3641196.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask<Integer, Integer, Void> {
	private BaseActivity activity;

	public BaseActivityProgressTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Integer[] paramArrayOfInteger) {
		// number of steps of size |step| needed to cover the total, rounded up
		int i = paramArrayOfInteger[0] / Math.abs(paramArrayOfInteger[1]);
		if (paramArrayOfInteger[0] % Math.abs(paramArrayOfInteger[1]) != 0) {
			i++;
		}
		int j = 0;
		while (j < i) {
			publishProgress(new Integer[] { paramArrayOfInteger[0], paramArrayOfInteger[1], Integer.valueOf(j + 1) });
			j++;
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void paramVoid) {
		BaseActivity.setLoading(activity, false);
		super.onPostExecute(paramVoid);
	}

	@Override
	protected final void onProgressUpdate(Integer[] paramArrayOfInteger) {
		int i = Math.abs(paramArrayOfInteger[1]) * paramArrayOfInteger[2];
		int j = paramArrayOfInteger[0] - i;
		int k;
		if (paramArrayOfInteger[1] < 0) {
			k = j > 0 ? paramArrayOfInteger[1] : -(Math.abs(paramArrayOfInteger[1]) - Math.abs(j));
		} else {
			k = j > 0 ? paramArrayOfInteger[1] : Math.abs(paramArrayOfInteger[1]) - Math.abs(j);
		}
		BaseActivity.setProgress(activity, k);
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setLoading(activity, true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
