/*
 * Animates the detail page's expandable view in fixed pixel steps. doInBackground takes a distance
 * and a signed step and publishes one progress tuple per step, pausing 2 ms between them. For a
 * positive step it adds a bounce of a tenth of the distance. onProgressUpdate applies each tuple
 * through offsetExpandView. The animating flag is set in onPreExecute and cleared in
 * onPostExecute, and ExpandClickListener ignores clicks while it is set.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ExpandAnimTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopDetailPageView pageView;

    ExpandAnimTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
// 展开值和展开速度
        if (params.length == 2) {
            int pause = 2;
            int distance = params[0];
            int step = params[1];
            // The count rounds up: distance 100 with step 15 gives 6 full steps plus a partial
            // one, 7 in all.
            int count = distance / Math.abs(step);
            if (distance % Math.abs(step) != 0)
                count = count + 1;

            for (int c = 0; c < count; c++) {
                this.publishProgress(params[0], params[1], c + 1);
                try {
                    Thread.sleep(pause);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (params[1] > 0) {//回弹
                // Bounce worked through: distance 100 and step 15 give a 10-pixel overshoot in
                // steps of 15/4 = 3, so 10/3 rounds up to 4 steps. Those steps move back -3, -3,
                // -3, -1 at 20 ms each, then forward by the same amounts at 10 ms each, so the
                // view ends where the main run left it.
                count = (distance * 10 / 100) / Math.abs(step / 4);
                if ((distance * 10 / 100) % Math.abs(step / 4) != 0)
                    count = count + 1;
                //此处少乘10 数值，则下冲减小
                for (int c = 0; c < count; c++) {
                    this.publishProgress(distance * 10 / 100, -(params[1] / 4), c + 1);
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                for (int c = 0; c < count; c++) {
                    this.publishProgress(distance * 10 / 100, params[1] / 4, c + 1);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.pageView, true);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        // values are distance, signed step and step number. The last step is clipped. With
        // distance 100, step 15 and step number 7, progress is 105 and remaining -5, so the move is
        // 15 - 5 = 10.
        int progress = Math.abs(values[1]) * values[2];
        int remaining = values[0] - progress;
        if (values[1] < 0) {
            if (remaining > 0) {
                WeShopDetailPageView.offsetExpandView(this.pageView, values[1]);
            } else {
                WeShopDetailPageView.offsetExpandView(
                        this.pageView,
                        -(Math.abs(values[1])
                                - Math.abs(remaining)));
            }
        } else {
            if (remaining > 0) {
                WeShopDetailPageView.offsetExpandView(this.pageView, values[1]);
            } else {
                WeShopDetailPageView.offsetExpandView(
                        this.pageView,
                        Math.abs(values[1])
                                - Math.abs(remaining));
            }
        }
    }

    @Override
    protected final void onPostExecute(Void result) {
        // An expanded view is hidden before the flag flips, so after a collapse run the view is
        // invisible and collapsed is true. After an expand run, collapsed becomes false.
        if (!WeShopDetailPageView.isCollapsed(this.pageView)) {
            WeShopDetailPageView.getExpandView(this.pageView).setVisibility(
                    View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(
                this.pageView,
                !WeShopDetailPageView.isCollapsed(this.pageView));
        WeShopDetailPageView.setAnimating(this.pageView, false);
        super.onPostExecute(result);
    }
}
