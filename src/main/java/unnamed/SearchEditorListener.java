/*
 * Editor-action listener for an ActionView. It returns false, so the text view's default handling
 * of the action still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3641196.view.ActionView;

public final class SearchEditorListener implements TextView.OnEditorActionListener {

    public SearchEditorListener(ActionView actionView) {
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
