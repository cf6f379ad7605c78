/*
 * Drives a stepped progress animation on the activity. doInBackground splits a total, params[0],
 * into steps of size |params[1]| and publishes one update per step, passing the total, the step
 * and the 1-based step count. onProgressUpdate turns each update into the signed amount to move,
 * shortening the last step to what remains. The activity's loading flag is set before the run and
 * cleared after it.
 */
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
	protected final Void doInBackground(Integer[] params) {
		// number of steps of size |step| needed to cover the total, rounded up
		int steps = params[0] / Math.abs(params[1]);
		// The step must be non-zero or the division throws. For example, a total of 10 with step 4
		// gives 2, and the remainder of 2 raises it to 3 steps.
		if (params[0] % Math.abs(params[1]) != 0) {
			steps++;
		}
		int j = 0;
		while (j < steps) {
			publishProgress(new Integer[] { params[0], params[1], Integer.valueOf(j + 1) });
			j++;
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		BaseActivity.setLoading(activity, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Integer[] values) {
		int covered = Math.abs(values[1]) * values[2];
		int remaining = values[0] - covered;
		int move;
		if (values[1] < 0) {
			// With total 10 and step 4, updates 1 and 2 move 4 each. Update 3 has covered 12 with
			// 2 too many, so it moves 4 - 2 = 2, making 10 in all. A step of -4 gives -4, -4, -2,
			// and an exact fit such as 8 by 4 ends with a full step.
			move = remaining > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remaining));
		} else {
			move = remaining > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remaining);
		}
		BaseActivity.setProgress(activity, move);
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setLoading(activity, true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
