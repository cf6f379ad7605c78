/*
 * Shows the person-detail load-error dialog with the exception's message, offering retry and
 * close; PersonDetailLoadRunnable posts it when a load throws.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
    final PersonDetailLoadRunnable parent;
    private Exception error;

    PersonDetailErrorRunnable(PersonDetailLoadRunnable parent, Exception e) {
        this.parent = parent;
        this.error = e;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is printed and swallowed, so it does
        // not escape to the handler's thread.
        try {
            new AlertDialog.Builder(
                PersonDetailPageView.getActivity(this.parent.view)
            )
                .setIcon(R.drawable.icon)
                .setTitle(R.string.common_warning)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.common_retry, new PersonDetailRetryListener(this))
                .setNegativeButton(R.string.close, new PersonDetailErrorExitListener(this))
                .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
