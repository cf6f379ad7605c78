package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Slides the personal page's pulled-down header back: params are the distance shown and the step
 * (negative), applied every 10 ms, the last step only what is left.
 */
public final class DragSnapAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopPersonalCenterView view;

	DragSnapAnimTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		int step = Math.abs(params[1]);
		for (int left = params[0]; left > 0; left -= step) {
			publishProgress(left < step ? (params[1] < 0 ? -left : left) : params[1]);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... step) {
		WeShopPersonalCenterView.setProgress(view, step[0]);
	}
}
