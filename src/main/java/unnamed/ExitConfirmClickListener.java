/*
 * Positive-button handler of the exit dialog: it sets the HTML activity's result to OK, shuts down
 * the application instance, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3641196.MyApplication;

final class ExitConfirmClickListener implements DialogInterface.OnClickListener {

    private HtmlTouchListener parent;

    ExitConfirmClickListener(HtmlTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        parent.host.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.shutdown();
        System.exit(0);
    }
}
