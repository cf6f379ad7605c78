/*
 * Touch listener that asks the image viewer's controller to show its controls on each touch,
 * returning false so the view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3641196.ImageViewerActivity;

public final class ControlsTouchListener implements View.OnTouchListener {

    private ImageViewerActivity activity;

    public ControlsTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.controller.showControls();
        return false;
    }
}
