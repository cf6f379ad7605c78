/*
 * Adapts the touch callback to the activity: every touch calls the activity's touch handler, and
 * the event itself is not passed along.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3641196.BaseActivity;

/**
 * Forwards touch events to the activity.
 */
public final class BaseActivityTouchCallback implements TouchCallback {
    private BaseActivity activity;

    public BaseActivityTouchCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        activity.handleTouch();
    }
}
