/*
 * Handles a tap on the address-management add button by opening BaseActivity for a new address
 * with request code 60234, the code the address result listeners in this package compare against
 * when that activity returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
  implements View.OnClickListener
{
  private AddressListInitTask task;

  AddAddressClickListener(AddressListInitTask initTask)
  {
    this.task = initTask;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.task.view).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.task.view), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 211;
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", actionItem);
    // startActivityForResult returns without waiting for the started activity, so the progress
    // dialog shown above is dismissed within this same call.
    WeShopReceiverAddressMgtView.getActivity(this.task.view).startActivityForResult(intent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.task.view).dismiss();
  }
}
