package unnamed;

import cn.zhui.client3641196.R;

import android.view.View;

import cn.zhui.client3641196.component.MyBorderTextView;
import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Click handler for secondary spec buttons. It always indexes skus as primary *
 * secondarySpecs.size() + secondary, so it assumes two specs.
 */
public final class SpecOptionSelectListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public SpecOptionSelectListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View view) {
    MyBorderTextView btn = ((MyBorderTextView) view);
    // Deselecting clears the secondary index and stock text, and re-enables every primary button.
    if (btn.isChecked()) {
      btn.setChecked(false);
      WeShopDetailPageView.setSecondaryIndex(this.view,-1);
      WeShopDetailPageView.getStockText(this.view).setText("");
      btn.invalidate();
      for (MyBorderTextView localbtn : WeShopDetailPageView.getPrimaryButtons(this.view)) {
        localbtn.setEnabled(true);
      }
    } else {
      // Radio behaviour, as for the primary buttons.
      for (int i = 0; i<WeShopDetailPageView.getSecondaryButtons(this.view).length; i++) {
        if (view != WeShopDetailPageView.getSecondaryButtons(this.view)[i]) {
          WeShopDetailPageView.getSecondaryButtons(this.view)[i].setChecked(false);
          WeShopDetailPageView.getSecondaryButtons(this.view)[i].invalidate();
        } else {
          WeShopDetailPageView.getSecondaryButtons(this.view)[i].setChecked(true);
          WeShopDetailPageView.setSecondaryIndex(this.view,i);
          WeShopDetailPageView.getSecondaryButtons(this.view)[i].invalidate();
        }
      }
    }
    if (WeShopDetailPageView.getSecondaryIndex(this.view)!= -1) {
      // Primary buttons whose SKU slot for this secondary is null are disabled. With 3 secondary
      // specs and secondary 1, primary i checks skus[3i+1].
      for (int i = 0; i < WeShopDetailPageView.getDetail(this.view).spec.primarySpecs.size(); i++) {
        if (WeShopDetailPageView.getDetail(this.view).spec.skus[i * WeShopDetailPageView.getDetail(this.view).spec.secondarySpecs.size()
            + WeShopDetailPageView.getSecondaryIndex(this.view)] == null) {
          WeShopDetailPageView.getPrimaryButtons(this.view)[i].setEnabled(false);
        } else {
          WeShopDetailPageView.getPrimaryButtons(this.view)[i].setEnabled(true);
        }
      }
      // Stock, price and SKU are set only when a primary is chosen too.
      if (WeShopDetailPageView.getPrimaryIndex(this.view)!= -1) {
        int wtf = WeShopDetailPageView.getDetail(this.view).spec.skus[WeShopDetailPageView.getPrimaryIndex(this.view)
            * WeShopDetailPageView.getDetail(this.view).spec.secondarySpecs.size() + WeShopDetailPageView.getSecondaryIndex(this.view)].stock;
        WeShopDetailPageView.getStockText(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.stock_with_placeholder).replace("#", String.valueOf(wtf)));
        WeShopDetailPageView.getQuantityView(this.view).setMax(wtf);
        WeShopDetailPageView.setUnitPrice(this.view,
            Double.parseDouble(WeShopDetailPageView.getDetail(this.view).spec.skus[WeShopDetailPageView.getPrimaryIndex(this.view)
                * WeShopDetailPageView.getDetail(this.view).spec.secondarySpecs.size() + WeShopDetailPageView.getSecondaryIndex(this.view)].price));
        WeShopDetailPageView.getTotalPriceText(this.view).setText(
            WeShopDetailPageView.getDetail(this.view).spec.price.symbol
                + String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityView(this.view).getValue()));
        WeShopDetailPageView.setSkuId(this.view,
            (long) WeShopDetailPageView.getDetail(this.view).spec.skus[WeShopDetailPageView.getPrimaryIndex(this.view)
                * WeShopDetailPageView.getDetail(this.view).spec.secondarySpecs.size() + WeShopDetailPageView.getSecondaryIndex(this.view)].skuId);
      }
    } else {
      // With no secondary choice: base price, limit 99999 and SKU -1, even if a primary is still
      // chosen.
      WeShopDetailPageView.getQuantityView(this.view).setMax(99999);
      WeShopDetailPageView.setUnitPrice(this.view,Double.parseDouble(WeShopDetailPageView.getDetail(this.view).spec.price.basePrice));
      WeShopDetailPageView.getTotalPriceText(this.view).setText(
          WeShopDetailPageView.getDetail(this.view).spec.price.symbol
              + String.format("%.2f", WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityView(this.view).getValue()));
      WeShopDetailPageView.setSkuId(this.view,-1L);
    }
  }
}
