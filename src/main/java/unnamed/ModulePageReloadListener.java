/*
 * Load callback that reloads the module page through the view's static reload method.
 */
package unnamed;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageReloadListener implements LoadCallback {
    private ModulePageView view;

    public ModulePageReloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        ModulePageView.reload(view);
    }
}
