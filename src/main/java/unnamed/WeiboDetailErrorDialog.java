/*
 * Runnable that shows a connection-failed alert for the detail page, with the caught exception's
 * message as its text. The retry button is wired to the retry listener, and the cancel button
 * finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeiboDetailPageView;

final class WeiboDetailErrorDialog implements Runnable {
    private Exception exception;
    final HtmlLoadRunnable owner;

    WeiboDetailErrorDialog(HtmlLoadRunnable owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Any exception while building or showing the alert is printed and ignored, so no dialog
        // appears.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.view)).setIcon(
                    R.drawable.ic_dialog_alert).setTitle(R.string.tip_connection_failed)
                    .setMessage(this.exception.getMessage()).setPositiveButton(R.string.btn_retry,
                            new ErrorDialogRetryListener(this)).setNegativeButton(
                            R.string.btn_cancel, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
