/*
 * Click handler for an action item in a list. It opens the item through NavigationHelper from the
 * holder's activity, and one action type also passes an extra flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.main;

final class ActionClickListener implements View.OnClickListener {

    private ActionItem actionItem;
    private ActionItemHolder parent;

    ActionClickListener(ActionItemHolder parent, ActionItem actionItem) {
        this.parent = parent;
        this.actionItem = actionItem;
    }

    public final void onClick(View view) {
        // Type 260 opens the action only when DensityUtil.isNetworkAvailable passes, with flag "1" or "0"
        // taken from main's enabled state. Every other type, 250 included, opens normally.
        if (actionItem.actionType == 250 || actionItem.actionType == 260) {
            if (actionItem.actionType == 260) {
                // If the network check fails, this click opens nothing at all.
                if (DensityUtil.isNetworkAvailable(parent.activity)) {
                    if (main.getMenu(parent.activity).enabled) {
                        NavigationHelper.open(parent.activity, actionItem, "1", null, null);
                    } else {
                        NavigationHelper.open(parent.activity, actionItem, "0", null, null);
                    }
                }
            } else {
                // This branch serves type 250. It makes the same call as the final else, so 250
                // behaves like any other type.
                NavigationHelper.open(parent.activity, actionItem, null);
            }
        } else {
            NavigationHelper.open(parent.activity, actionItem, null);
        }
    }
}
