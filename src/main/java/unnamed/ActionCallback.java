/*
 * Refreshes the header title of the view's activity from a loaded action result. When the result
 * has no title, the current title is left unchanged.
 */
package unnamed;

import cn.zhui.client3641196.view.ActionView;

public final class ActionCallback implements RefreshCallback {

    private ActionView view;
    private ActionResult result;

    public ActionCallback(ActionView view, ActionResult result) {
        this.view = view;
        this.result = result;
    }


    public final void refresh() {
        if (result.title != null) {
            ActionView.getActivity(view).setHeaderTitle(result.title, null);
        }
    }
}
