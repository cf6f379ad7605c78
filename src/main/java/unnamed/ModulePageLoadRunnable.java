/*
 * Loads module page data from the server and routes the outcome; the retry and choice listeners
 * run it on a new thread. A failed result is posted to the result handler, success notifies the
 * page and closes the progress dialog, and an exception posts the error dialog. A loading flag on
 * the view keeps a second run from starting while one is in progress.
 */
package unnamed;

import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageLoadRunnable implements Runnable {
    final ModulePageView view;

    public ModulePageLoadRunnable(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // While a load is already in progress this run does nothing.
            if (!ModulePageView.isLoading(this.view)) {
                ModulePageView.setLoading(this.view, true);
                ModulePageView.setPageData(
                    this.view,
                    ApiClient.loadModulePage(
                        ModulePageView.getActivity(this.view),
                        ModulePageView.getModuleId(this.view),
                        ModulePageView.getModuleParams(this.view)
                    )
                );

                if (!ModulePageView.getPageData(this.view).result.success) {
                    LoadResult result = ModulePageView.getPageData(this.view).result;
                    ModulePageView.getResultHandler(this.view).post(
                        new ModulePageResultRunnable(this, result)
                    );
                } else {
                    ModulePageView.onPageLoaded(this.view);
                    ModulePageView.getProgressDialog(this.view).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The flag is cleared before posting, so the retry button in the error dialog can
            // start a new load.
            ModulePageView.setLoading(this.view, false);
            ModulePageView.getProgressDialog(this.view).dismiss();
            ModulePageView.getErrorHandler(this.view).post(
                new ModulePageErrorRunnable(this, e)
            );
        }
    }

}
