/*
 * Dialog click listener whose onClick does nothing; the view passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
  public EmptyDialogClickListener2(WeShopReceiverAddressAddView addressAddView) {
      super();
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
