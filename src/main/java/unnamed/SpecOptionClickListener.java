/*
 * Handles taps on the detail page's primary spec buttons. Tapping the checked button clears the
 * primary choice; tapping another checks it alone and records its index. When there is a primary
 * choice, the matching SKU sets stock, quantity cap, unit price, total and SKU id, provided a
 * secondary choice exists or the item has one spec level. With no primary choice, the base price
 * and SKU id -1 are restored. SpecOptionSelectListener does the same for secondary buttons,
 * sharing the page's indexes.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.view.View;

import cn.zhui.client3641196.component.MyBorderTextView;
import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class SpecOptionClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public SpecOptionClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    MyBorderTextView textView = ((MyBorderTextView) v);
    if (textView.isChecked()) {
      textView.setChecked(false);
      // -1 is the no-selection value tested below.
      WeShopDetailPageView.setPrimaryIndex(view, -1);
      WeShopDetailPageView.setSkuId(view,-1L);
      WeShopDetailPageView.getStockText(view).setText("");
      textView.invalidate();
      // With two spec levels, clearing the primary choice re-enables every secondary button.
      if (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec) {
        for (MyBorderTextView btn : WeShopDetailPageView.getSecondaryButtons(view)) {
          btn.setEnabled(true);
        }
      } 
    } else {
      // Radio-style selection: every other primary button is unchecked and the tapped one checked,
      // matched by object identity.
      for (int i = 0; i <WeShopDetailPageView.getPrimaryButtons(view).length; i++) {
        if (v != WeShopDetailPageView.getPrimaryButtons(view)[i]) {
          WeShopDetailPageView.getPrimaryButtons(view)[i].setChecked(false);
          WeShopDetailPageView.getPrimaryButtons(view)[i].invalidate();
        } else {
          WeShopDetailPageView.getPrimaryButtons(view)[i].setChecked(true);
          WeShopDetailPageView.setPrimaryIndex(view,i);
          WeShopDetailPageView.getPrimaryButtons(view)[i].invalidate();
        }
      }
    }
    if (WeShopDetailPageView.getPrimaryIndex(view)!= -1) {
      if (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec) {
        // With two levels, resetSecondary runs before the secondary index is read.
        WeShopDetailPageView.resetSecondary(view);
      }
      // With two levels and no secondary choice, stock, price and SKU id are left as they were.
      if ((WeShopDetailPageView.getSecondaryIndex(view)
          != -1)
          || !WeShopDetailPageView.getDetail(view).spec.hasMultiSpec) {
        // SKUs are stored row by row: primary index times the number of secondary specs, plus the
        // secondary index. With 3 secondary specs, primary 1 and secondary 2 give slot 1*3+2 = 5.
        // With one level the stride is 1, so the slot is the primary index.
        int stock =
            WeShopDetailPageView.getDetail(view).spec.skus[(WeShopDetailPageView.getPrimaryIndex(view)
                * (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec ? WeShopDetailPageView.getDetail(view).spec.secondarySpecs
                    .size() : 1))
                + (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec ? WeShopDetailPageView.getSecondaryIndex(view) : 0)].stock;
        // The '#' in the stock string is replaced by the number.
        WeShopDetailPageView.getStockText(view).setText(WeShopDetailPageView.getActivity(view).getString(R.string.stock_with_placeholder).replace("#", String.valueOf(stock)));
        // The quantity selector is capped at the SKU's stock.
        WeShopDetailPageView.getQuantityView(view).setMax(stock);
        // The SKU price is a string; a non-numeric value makes parseDouble throw out of onClick.
        WeShopDetailPageView.setUnitPrice(view,
            Double.parseDouble(WeShopDetailPageView.getDetail(view).spec.skus[(WeShopDetailPageView.getPrimaryIndex(view)
                * (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec ? WeShopDetailPageView.getDetail(view).spec.secondarySpecs
                    .size() : 1))
                + (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec ? WeShopDetailPageView.getSecondaryIndex(view) : 0)].price));
        // Total is unit price times the current quantity, formatted to two decimals in the default
        // locale: 12.5 and 3 give "37.50" after the currency symbol.
        WeShopDetailPageView.getTotalPriceText(view).setText(
            WeShopDetailPageView.getDetail(view).spec.price.symbol
                + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getQuantityView(view).getValue()));
        WeShopDetailPageView.setSkuId(view,
            WeShopDetailPageView.getDetail(view).spec.skus[(WeShopDetailPageView.getPrimaryIndex(view)
                * (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec ? WeShopDetailPageView.getDetail(view).spec.secondarySpecs
                    .size() : 1))
                + (WeShopDetailPageView.getDetail(view).spec.hasMultiSpec ? WeShopDetailPageView.getSecondaryIndex(view) : 0)].skuId);
      }
    } else {
      // With no primary choice the quantity cap goes to 99999 and the price reverts to the base
      // price.
      WeShopDetailPageView.getQuantityView(view).setMax(99999);
      WeShopDetailPageView.setUnitPrice(view,Double.parseDouble(WeShopDetailPageView.getDetail(view).spec.price.basePrice));
      WeShopDetailPageView.getTotalPriceText(view).setText(
          WeShopDetailPageView.getDetail(view).spec.price.symbol
              + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * WeShopDetailPageView.getQuantityView(view).getValue()));
      WeShopDetailPageView.setSkuId(view,-1L);
    }
  }
}
