/*
 * Dialog button handler that closes the alarm alert activity it was given, whatever dialog or
 * button produced the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.AlarmAlert;

/**
 * Click handler that finishes the alarm alert activity.
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;

    public AlarmDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        alert.finish();
    }
}
