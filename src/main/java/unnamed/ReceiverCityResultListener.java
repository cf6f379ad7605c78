/*
 * Receives the chosen region from the city picker and copies it into the address-add view. Only
 * request code 60234 together with result code 10000 is handled. The preCity list is stored on the
 * view, and its first three entries, in order, fill province, city and district, setting both the
 * shown text and the id in the receiver info. A shorter list fills only the leading levels and
 * leaves the rest as they were.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

public final class ReceiverCityResultListener implements ActivityResultListener {
  private WeShopReceiverAddressAddView addressAddView;

  public ReceiverCityResultListener(WeShopReceiverAddressAddView addressAddView) {
      super();
      this.addressAddView = addressAddView;
  }

  @Override
  public final void onActivityResult(
      int requestCode, int resultCode, Intent data) {
    if (requestCode == 60234 && resultCode == 10000) {
      // The list is stored even when it is null or empty, replacing any earlier selection.
      WeShopReceiverAddressAddView.setSelectedCities(this.addressAddView,
          data.getParcelableArrayListExtra("preCity"));
      if (WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView) != null &&
          WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).size() > 0) {
        WeShopReceiverAddressAddView.getProvinceText(this.addressAddView).setText(
            ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).provinceId =
            ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).get(0)).id;
        // Example: a two-item list sets province and city, while the district text and districtId
        // keep their earlier values; ReceiverSaveClickListener rejects the form if districtId is
        // still 0.
        if (WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).size() > 1) {
          WeShopReceiverAddressAddView.getCityText(this.addressAddView).setText(
              ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).cityId =
              ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).get(1)).id;
          if (WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).size() > 2) {
            WeShopReceiverAddressAddView.getDistrictText(this.addressAddView).setText(
                ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).districtId =
                ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.addressAddView).get(2)).id;
          }
        }
      }
    }

  }}
