/*
 * Removes the attached image from an ActionView. It clears the stored image URI, blanks the
 * preview image, and hides the preview layout so that it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.ActionView;

public final class ClearAttachmentClickListener implements View.OnClickListener {

    private ActionView view;

    public ClearAttachmentClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionView.setImageUri(view, null);
        ActionView.getImageHolder(view).imageView.setImageBitmap(null);
        ActionView.getImageHolder(view).previewLayout.setVisibility(View.GONE);
    }
}
