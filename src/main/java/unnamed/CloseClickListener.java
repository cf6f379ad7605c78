package unnamed;

import android.view.View;

import cn.zhui.client3641196.ImageViewerActivity;

/**
 * An event that is triggered when the user clicks "Close".
 */
public final class CloseClickListener implements View.OnClickListener {

    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the viewer without setting any result.
        activity.finish();
    }
}
