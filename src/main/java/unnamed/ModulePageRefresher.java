/*
 * Refresh callback for the module page that only ends the refresh state on the view; no data is
 * reloaded.
 */
package unnamed;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageRefresher implements RefreshCallback {
    private ModulePageView view;

    public ModulePageRefresher(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        ModulePageView.finishRefresh(view);
    }
}
