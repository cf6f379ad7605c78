/*
 * Retry button of the person-detail error dialog: it starts the page's load runnable on a new
 * thread and shows the progress dialog, which the runnable dismisses when it succeeds or throws.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorRunnable parent;

    PersonDetailRetryListener(PersonDetailErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadRunnable(parent.parent.view)).start();
        PersonDetailPageView.getProgressDialog(parent.parent.view).show();
    }
}
