/*
 * Retry-button handler for the detail error dialog: it reruns the page view's loader on a new
 * thread and shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private WeiboDetailErrorDialog parent;

    ErrorDialogRetryListener(WeiboDetailErrorDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoader(this.parent.owner.view)).start();
        WeiboDetailPageView.getProgressDialog(this.parent.owner.view).show();
    }
}
