/*
 * Reloads the address list through the view when an activity started with request 60234 finishes
 * with result 10003; every other request or result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressMgtView view;

  public AddressMgtResultListener(WeShopReceiverAddressMgtView mgtView)
  {
    this.view = mgtView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10003))
      WeShopReceiverAddressMgtView.reloadAddresses(this.view);
  }
}
