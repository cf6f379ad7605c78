/*
 * Dialog button listener whose only action is to dismiss the dialog that was clicked, whatever
 * button index it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    public DialogDismissListener2(WeShopShopHomeView weShopShopHomeView) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
