/*
 * Opens FileListActivity so the user can pick a file for an ActionView, passing isExtends as true.
 * The choice comes back to the view's activity with request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.FileListActivity;
import cn.zhui.client3641196.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener {

    private ActionView view;

    public FileChooserClickListener(ActionView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(view).startActivityForResult(intent, 3);
    }
}
