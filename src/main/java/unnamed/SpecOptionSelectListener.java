/*
 * Handles taps on the secondary spec buttons, mirroring SpecOptionClickListener for the second
 * level. It toggles the secondary choice radio-style. With a secondary choice, it disables each
 * primary button whose SKU slot for that secondary is null. When both indexes are set, the SKU at
 * primary*secondaryCount+secondary sets stock, quantity cap, unit price, total and SKU id. With no
 * secondary choice, the 99999 cap, base price and SKU id -1 are restored.
 */
package unnamed;

import cn.zhui.client3641196.R;

import android.view.View;

import cn.zhui.client3641196.component.MyBorderTextView;
import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class SpecOptionSelectListener implements View.OnClickListener {
  private WeShopDetailPageView pageView;

  public SpecOptionSelectListener(WeShopDetailPageView pageView) {
    this.pageView = pageView;
  }

  public final void onClick(View view) {
    MyBorderTextView btn = ((MyBorderTextView) view);
    if (btn.isChecked()) {
      btn.setChecked(false);
      // Clearing the secondary choice re-enables every primary button, since availability was
      // filtered by it.
      WeShopDetailPageView.setSecondaryIndex(this.pageView,-1);
      WeShopDetailPageView.getStockText(this.pageView).setText("");
      btn.invalidate();
      for (MyBorderTextView button : WeShopDetailPageView.getPrimaryButtons(this.pageView)) {
        button.setEnabled(true);
      }
    } else {
      // Every other secondary button is unchecked and the tapped one checked, matched by object
      // identity.
      for (int i = 0; i<WeShopDetailPageView.getSecondaryButtons(this.pageView).length; i++) {
        if (view != WeShopDetailPageView.getSecondaryButtons(this.pageView)[i]) {
          WeShopDetailPageView.getSecondaryButtons(this.pageView)[i].setChecked(false);
          WeShopDetailPageView.getSecondaryButtons(this.pageView)[i].invalidate();
        } else {
          WeShopDetailPageView.getSecondaryButtons(this.pageView)[i].setChecked(true);
          WeShopDetailPageView.setSecondaryIndex(this.pageView,i);
          WeShopDetailPageView.getSecondaryButtons(this.pageView)[i].invalidate();
        }
      }
    }
    if (WeShopDetailPageView.getSecondaryIndex(this.pageView)!= -1) {
      // A null slot in skus marks a missing combination. With 2 secondary specs and secondary
      // index 1, primary button i checks slot i*2+1, so slots 1, 3, 5 and so on.
      for (int i = 0; i < WeShopDetailPageView.getDetail(this.pageView).spec.primarySpecs.size(); i++) {
        if (WeShopDetailPageView.getDetail(this.pageView).spec.skus[i * WeShopDetailPageView.getDetail(this.pageView).spec.secondarySpecs.size()
            + WeShopDetailPageView.getSecondaryIndex(this.pageView)] == null) {
          WeShopDetailPageView.getPrimaryButtons(this.pageView)[i].setEnabled(false);
        } else {
          WeShopDetailPageView.getPrimaryButtons(this.pageView)[i].setEnabled(true);
        }
      }
      // A primary choice is also needed; without one only button availability changes.
      if (WeShopDetailPageView.getPrimaryIndex(this.pageView)!= -1) {
        // Same row layout as the primary listener: with 4 secondary specs, primary 2 and secondary
        // 3 give slot 2*4+3 = 11.
        int stock = WeShopDetailPageView.getDetail(this.pageView).spec.skus[WeShopDetailPageView.getPrimaryIndex(this.pageView)
            * WeShopDetailPageView.getDetail(this.pageView).spec.secondarySpecs.size() + WeShopDetailPageView.getSecondaryIndex(this.pageView)].stock;
        // The '#' placeholder takes the stock number, and the quantity cap below takes the same
        // value.
        WeShopDetailPageView.getStockText(this.pageView).setText(WeShopDetailPageView.getActivity(this.pageView).getString(R.string.stock_with_placeholder).replace("#", String.valueOf(stock)));
        WeShopDetailPageView.getQuantityView(this.pageView).setMax(stock);
        // The SKU price string is parsed to a double, then multiplied by the quantity for the
        // two-decimal total.
        WeShopDetailPageView.setUnitPrice(this.pageView,
            Double.parseDouble(WeShopDetailPageView.getDetail(this.pageView).spec.skus[WeShopDetailPageView.getPrimaryIndex(this.pageView)
                * WeShopDetailPageView.getDetail(this.pageView).spec.secondarySpecs.size() + WeShopDetailPageView.getSecondaryIndex(this.pageView)].price));
        WeShopDetailPageView.getTotalPriceText(this.pageView).setText(
            WeShopDetailPageView.getDetail(this.pageView).spec.price.symbol
                + String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.pageView) * WeShopDetailPageView.getQuantityView(this.pageView).getValue()));
        WeShopDetailPageView.setSkuId(this.pageView,
            WeShopDetailPageView.getDetail(this.pageView).spec.skus[WeShopDetailPageView.getPrimaryIndex(this.pageView)
                * WeShopDetailPageView.getDetail(this.pageView).spec.secondarySpecs.size() + WeShopDetailPageView.getSecondaryIndex(this.pageView)].skuId);
      }
    } else {
      // Without a secondary choice, the cap, base price and SKU id -1 are restored even when a
      // primary choice exists.
      WeShopDetailPageView.getQuantityView(this.pageView).setMax(99999);
      WeShopDetailPageView.setUnitPrice(this.pageView,Double.parseDouble(WeShopDetailPageView.getDetail(this.pageView).spec.price.basePrice));
      WeShopDetailPageView.getTotalPriceText(this.pageView).setText(
          WeShopDetailPageView.getDetail(this.pageView).spec.price.symbol
              + String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.pageView) * WeShopDetailPageView.getQuantityView(this.pageView).getValue()));
      WeShopDetailPageView.setSkuId(this.pageView,-1L);
    }
  }
}
