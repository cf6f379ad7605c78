/*
 * Close button of the person-detail error dialog: it finishes the hosting activity, reached
 * through the error runnable's load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorRunnable parent;

    PersonDetailErrorExitListener(PersonDetailErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(parent.parent.view).finish();
    }
}
