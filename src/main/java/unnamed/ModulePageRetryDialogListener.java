/*
 * Retry button of the module page's load-error dialog: it shows the progress dialog again, then
 * runs the page's load runnable on a new thread, whose loading-flag check drops the run if a load
 * is still going.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.ModulePageView;

/**
 * retry listener
 */
final class ModulePageRetryDialogListener implements DialogInterface.OnClickListener {
    private ModulePageErrorRunnable parent;

    ModulePageRetryDialogListener(ModulePageErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(parent.parent.view).show();
        new Thread(ModulePageView.getLoadRunnable(parent.parent.view)).start();
    }

}
