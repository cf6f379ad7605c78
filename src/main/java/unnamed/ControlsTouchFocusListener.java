/*
 * Touch listener for the image viewer that asks the activity's controller to show its controls on
 * every touch, then gives the touched view focus on press or lift if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.ImageViewerActivity;

public final class ControlsTouchFocusListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    public ControlsTouchFocusListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.controller.showControls();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling, such as clicks,
        // still runs.
        return false;
    }
}
