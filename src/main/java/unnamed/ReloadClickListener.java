/*
 * Click handler that asks the image viewer activity's controller to reload the current content.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.ImageViewerActivity;

public final class ReloadClickListener implements View.OnClickListener {

    private ImageViewerActivity activity;

    public ReloadClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.controller.reload();
    }
}
