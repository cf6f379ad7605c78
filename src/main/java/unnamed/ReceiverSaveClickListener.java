/*
 * Validates the address-add form and, if it passes, copies the inputs into the view's ReceiverInfo
 * and starts ReceiverSaveTask on a new thread. Checks run in a fixed order: region ids, address,
 * name, mobile, then post code. The first failure shows its own toast and stops. Each text field
 * is copied into the ReceiverInfo as soon as it passes, so a later failure leaves the earlier
 * fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;

public final class ReceiverSaveClickListener implements View.OnClickListener {
  final WeShopReceiverAddressAddView addressAddView;

  public ReceiverSaveClickListener(WeShopReceiverAddressAddView addressAddView) {
      super();
      this.addressAddView = addressAddView;
  }

  @Override
  public final void onClick(View view) {
    // A zero province, city or district id means that level has not been picked. All three must be
    // set, which needs a picker result with at least three entries.
    if (WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).provinceId == 0
        || WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).cityId == 0
        || WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).districtId == 0) {
      Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressAddView),
          R.string.we_shop_receiver_address_add_toast_1, Toast.LENGTH_SHORT).show();
    } else {
      // Only emptiness is checked, so a field of spaces passes; the same holds for the name,
      // mobile and post code checks below.
      if (WeShopReceiverAddressAddView.getAddressInput(this.addressAddView).getText().length() == 0) {
        Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressAddView),
            R.string.we_shop_receiver_address_add_toast_2, Toast.LENGTH_SHORT).show();
      } else {
        WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).address =
            WeShopReceiverAddressAddView.getAddressInput(this.addressAddView).getText().toString();
        if (WeShopReceiverAddressAddView.getNameInput(this.addressAddView).getText().length() == 0) {
          Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressAddView),
              R.string.we_shop_receiver_address_add_toast_3, Toast.LENGTH_SHORT).show();
        } else {
          WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).name =
              WeShopReceiverAddressAddView.getNameInput(this.addressAddView).getText().toString();
          if (WeShopReceiverAddressAddView.getMobileInput(this.addressAddView).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressAddView),
                R.string.we_shop_receiver_address_add_toast_4, Toast.LENGTH_SHORT).show();
          } else {
            WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).mobile =
                WeShopReceiverAddressAddView.getMobileInput(this.addressAddView).getText().toString();
            if (WeShopReceiverAddressAddView.getPostCodeInput(this.addressAddView).getText().length() == 0) {
              Toast.makeText(WeShopReceiverAddressAddView.getBaseActivity(this.addressAddView),
                  R.string.we_shop_receiver_address_add_toast_5, Toast.LENGTH_SHORT).show();
            } else {
              WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).postCode =
                  WeShopReceiverAddressAddView.getPostCodeInput(this.addressAddView).getText().toString();
              // Example: province A, city B, district C and address 12 Main St give the region A B
              // C 12 Main St, that is, the three picker texts and the address joined by single
              // spaces.
              WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).region =
                  WeShopReceiverAddressAddView.getProvinceText(this.addressAddView).getText()
                      + " "
                      + WeShopReceiverAddressAddView.getCityText(this.addressAddView).getText()
                      + " "
                      + WeShopReceiverAddressAddView.getDistrictText(this.addressAddView).getText()
                      + " "
                      + WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).address;
              // The default flag comes from isDefaultChecked on the view rather than being forced
              // to true as in ReceiverDetailSaveTask.
              WeShopReceiverAddressAddView.getReceiverInfo(this.addressAddView).isDefault =
                  WeShopReceiverAddressAddView.isDefaultChecked(this.addressAddView);
              // ReceiverSaveTask dismisses this dialog when it finishes or throws.
              this.addressAddView.progressDialog.show();
              new Thread(new ReceiverSaveTask(this)).start();
            }
          }
        }
      }
    }

  }}
