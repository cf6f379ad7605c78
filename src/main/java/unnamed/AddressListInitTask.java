/*
 * Wires up the address-management screen when run. The add button gets an AddAddressClickListener
 * holding this task, which reaches the view through the package-visible view field, and the list
 * view gets a new ReceiverAddressAdapter.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;

public final class AddressListInitTask
  implements Runnable
{
  final WeShopReceiverAddressMgtView view;

  public AddressListInitTask(WeShopReceiverAddressMgtView mgtView)
  {
    this.view = mgtView;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
    ReceiverAddressAdapter adapter = new ReceiverAddressAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
    WeShopReceiverAddressMgtView.getAddressListView(this.view).setAdapter(adapter);
  }
}
