/*
 * Shows the module page's load-error dialog with the exception's message; ModulePageLoadRunnable
 * posts it when loading throws. Retry starts a fresh load and exit finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
    /**
     * Package-visible so both dialog listeners can reach the page view through parent.view.
     */
    final ModulePageLoadRunnable parent;
    private Exception error;

    ModulePageErrorRunnable(ModulePageLoadRunnable parent, Exception e) {
        this.parent = parent;
        this.error = e;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(
            ModulePageView.getActivity(this.parent.view)
        )
            .setIcon(R.drawable.icon)
            .setTitle(R.string.common_warning)
            .setMessage(error.getMessage())
            .setPositiveButton(R.string.common_retry, new ModulePageRetryDialogListener(this))
            .setNegativeButton(R.string.common_exit, new ModulePageErrorExitListener(this))
            .show();
    }

}
