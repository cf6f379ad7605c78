/*
 * Dialog button handler that dismisses whichever dialog was clicked; the activity passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.BaseActivity;

/**
 * Dismisses the dialog that was clicked.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(BaseActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
