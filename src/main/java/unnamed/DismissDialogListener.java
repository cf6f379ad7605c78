/*
 * Dialog button handler that only dismisses the dialog; the page view passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public DismissDialogListener(WeShopDetailPageView pageView) {
  }

  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
