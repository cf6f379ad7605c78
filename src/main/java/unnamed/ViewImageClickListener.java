/*
 * Opens the full image viewer for the dialog's source ID, passed as the "SourceID" extra, and
 * finishes the dialog activity, so it is no longer on the back stack beneath the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.ImageViewDialogActivity;
import cn.zhui.client3641196.ImageViewerActivity;

/**
 * An event that is triggered when the user clicks "View image".
 */
public final class ViewImageClickListener implements View.OnClickListener {

    private ImageViewDialogActivity activity;

    public ViewImageClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
