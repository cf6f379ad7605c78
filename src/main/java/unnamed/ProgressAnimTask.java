/*
 * Sets a WeShopUserInfoView's progress in timed steps: the background loop publishes one update
 * every 10 ms, and each update sets the progress to the step size, or to the remainder on the last
 * step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3641196.view.WeShopUserInfoView;

public final class ProgressAnimTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopUserInfoView view;

    ProgressAnimTask(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        return this.simulateProgress(params);
    }

    @Override
    protected final void onProgressUpdate(Integer... progress) {
        // With 25 and 10, steps 1 and 2 leave 15 and 5 and set 10; step 3 leaves -5 and sets 10 -
        // 5 = 5. A step of -10 gives the same values negated.
        int limit = Math.abs(progress[1]) * progress[2];
        int leftProgress = progress[0] - limit;

        int progressPos;
        if (progress[1] >= 0) {
            progressPos = leftProgress > 0 ? progress[1] : Math.abs(progress[1])
                    - Math.abs(leftProgress);
        } else {
            progressPos = leftProgress > 0 ? progress[1] : -(Math.abs(progress[1])
                    - Math.abs(leftProgress));
        }
        WeShopUserInfoView.setProgress(view, progressPos);
    }

    private Void simulateProgress(Integer... progress) {
        // params[0] is the total and params[1] a nonzero signed step; times is the total divided
        // by |step|, rounded up, so 25 and 10 give 3.
        int times = progress[0] / Math.abs(progress[1]);
        if (progress[0] % Math.abs(progress[1]) != 0) {
            times += 1;
        }
        for (int i = 0; i < times; i++) {
            publishProgress(progress[0], progress[1], i + 1);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
