/*
 * Runnable that sets the activity's overlay view to GONE; since it touches a view, it has to run
 * on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.BaseActivity;

/**
* Hides the activity's overlay view.
*/
public final class HideViewRunnable implements Runnable {
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
