/*
 * Fills the receiver-address detail form from the ReceiverInfo returned by a started activity,
 * acting only on request 60234 with result 10001. The info is stored on the view first, then its
 * region string fills the province, city, district and street fields, and name, address and phone
 * are copied across.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener
  implements ActivityResultListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressDetailResultListener(WeShopReceiverAddressDetailView detailView)
  {
    this.view = detailView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10001))
    {
      ReceiverInfo receiverInfo = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiverInfo);
      // the region is stored as four space-separated parts
      String[] regionParts = receiverInfo.region.split(" ");
      // For example "A B C D" puts A in province and D in street; a region with fewer than four
      // parts throws ArrayIndexOutOfBoundsException at the missing index, leaving the later fields
      // unset.
      WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(regionParts[0]);
      WeShopReceiverAddressDetailView.getCityView(this.view).setText(regionParts[1]);
      WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(regionParts[2]);
      WeShopReceiverAddressDetailView.getStreetView(this.view).setText(regionParts[3]);
      WeShopReceiverAddressDetailView.getNameView(this.view).setText(receiverInfo.name);
      WeShopReceiverAddressDetailView.getAddressView(this.view).setText(receiverInfo.address);
      WeShopReceiverAddressDetailView.getPhoneView(this.view).setText(receiverInfo.phone);
    }
  }
}
