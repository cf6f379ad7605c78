package unnamed;

import android.view.View;

import cn.zhui.client3641196.ImageViewerActivity;

final class ViewTaskClickListener implements View.OnClickListener {

    // Reference to the parent list adapter
    private ImageListAdapter adapter;

    ViewTaskClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new task for the activity's current image URL; earlier tasks keep
        // running.
        ImageLoadTask task = new ImageLoadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity));
        // Run the image loading task
        task.execute();
    }
}
