/*
 * Dialog button handler that closes its dialog whichever button was pressed; the which value is
 * not read.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopEvaluationView;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(WeShopEvaluationView pageView) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
