/*
 * Removes a chosen file from an ActionView. It clears the file URI, shows the select button again,
 * and hides the file preview so that it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.ActionView;

public final class ClearFileClickListener implements View.OnClickListener {

    private ActionView view;

    public ClearFileClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        ActionView.setFileUri(view, null);
        ActionView.getFileSelectButton(view).setVisibility(View.VISIBLE);
        ActionView.getFilePreview(view).setVisibility(View.GONE);
    }
}
