/*
 * Negative-button handler for the detail error dialog that finishes the activity hosting the
 * detail page, reached through the dialog's owner and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private WeiboDetailErrorDialog parent;

    ErrorDialogCancelListener(WeiboDetailErrorDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(this.parent.owner.view).finish();
    }
}
