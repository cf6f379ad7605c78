/*
 * Posted by ModulePageLoadRunnable when the server reports failure; it shows the failed result
 * through the page view, with its activity, on the handler's thread.
 */
package unnamed;

import cn.zhui.client3641196.view.ModulePageView;

final class ModulePageResultRunnable implements Runnable {
    private ModulePageLoadRunnable loader;
    private LoadResult result;

    ModulePageResultRunnable(
            ModulePageLoadRunnable loader,
            LoadResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        loader.view.showLoadResult(ModulePageView.getActivity(loader.view), result);
    }
}
