/*
 * Click handler for a button built by ActionViewBuildRunnable. It submits the button's action,
 * with the result's entry list, through ActionView.submitAction, using the clicked view's context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener implements View.OnClickListener {

    private ActionViewBuildRunnable parent;
    private ActionItem item;
    private ArrayList entries;

    ButtonClickListener(ActionViewBuildRunnable parent, ActionItem item, ArrayList entries) {
        this.parent = parent;
        this.item = item;
        this.entries = entries;
    }

    public final void onClick(View view) {
        ActionView.submitAction(parent.view, view.getContext(), item, entries);
    }

}
