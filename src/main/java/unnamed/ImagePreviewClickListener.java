/*
 * Opens ImageViewDialogActivity to show one entry's image, passing the entry's source ID as the
 * SourceID extra. The activity is started from the view's activity, and no result is expected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.ImageViewDialogActivity;
import cn.zhui.client3641196.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener {

    private ActionView view;
    private ActionEntry entry;

    public ImagePreviewClickListener(ActionView view, ActionEntry entry) {
        this.view = view;
        this.entry = entry;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", entry.sourceId);
        ActionView.getActivity(view).startActivity(intent);
    }
}
