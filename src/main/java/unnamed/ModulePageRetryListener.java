/*
 * Load callback for retrying the module page; like the reload callback, it calls the view's
 * reload.
 */
package unnamed;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageRetryListener implements LoadCallback {
    private ModulePageView view;

    public ModulePageRetryListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        ModulePageView.reload(view);
    }
}
