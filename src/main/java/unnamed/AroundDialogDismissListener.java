/*
 * Closes the dialog on any button press; the view passed to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener {
    
    public AroundDialogDismissListener(WeShopAroundView aroundView) {       
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
