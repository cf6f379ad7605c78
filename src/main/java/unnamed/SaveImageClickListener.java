/*
 * Save menu click handler that starts a new ImageLoadTask with the viewer activity and its current
 * image URL; each click starts another task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.ImageViewerActivity;

final class SaveImageClickListener implements View.OnClickListener {

    // Reference to the parent list adapter
    private ImageListAdapter adapter;

    SaveImageClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageLoadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity)).execute();
    }
}
