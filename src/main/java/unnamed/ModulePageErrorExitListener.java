/*
 * Exit button of the module page's load-error dialog: it finishes the hosting activity, reached
 * through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.ModulePageView;

/**
 * error exit listener
 */
final class ModulePageErrorExitListener implements DialogInterface.OnClickListener {
    private ModulePageErrorRunnable parent;

    ModulePageErrorExitListener(ModulePageErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(parent.parent.view).finish();
    }
}
