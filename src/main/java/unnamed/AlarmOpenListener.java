/*
 * Dialog button handler that opens the main activity with the alarm's fields copied into the
 * intent extras, then closes the alert activity. The click's dialog and button index are not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3641196.AlarmAlert;
import cn.zhui.client3641196.main;

/**
 * Click handler that starts the main activity with the alarm's data
 * and finishes the alert activity.
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;
    private AlarmInfo info;

    public AlarmOpenListener(AlarmAlert alert, AlarmInfo info) {
        this.alert = alert;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        Intent zhuiIntent = new Intent(alert, main.class);
        zhuiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle data = new Bundle();
        data.putInt("SCID", info.scid);
        data.putInt("SoftID", info.softId);
        data.putLong("NewLastID", info.newLastId);
        data.putString("NewContent", info.newContent);
        data.putInt("ZhuiType", info.zhuiType);
        data.putInt("ZhuiID", info.zhuiId);
        zhuiIntent.putExtras(data);
        alert.startActivity(zhuiIntent);
        // Finishing after the start removes the alert from the back stack, so leaving the main
        // activity does not return to it.
        alert.finish();
    }
}
