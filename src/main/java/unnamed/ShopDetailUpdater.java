/*
 * Fills the shop detail screen from the shop info on the view, and does nothing when there is
 * none. Each text field is applied only when non-empty, with fallback text for a missing name,
 * hours and phone. A page URL loads into the WebView, and the promotion type decides the discount
 * badge. Every string field must be non-null, since equals is called on each.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
    private WeShopAroundDetailView view;

    public ShopDetailUpdater(WeShopAroundDetailView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (WeShopAroundDetailView.getShopInfo(view) != null) {
            // An empty name sets the default shop-detail title and leaves the name view as it is;
            // a non-empty name also becomes the header title.
            if (!WeShopAroundDetailView.getShopInfo(view).name.equals("")) {
                WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShopInfo(view).name);
                WeShopAroundDetailView.getActivity(view).setHeaderTitle(WeShopAroundDetailView.getShopInfo(view).name, null);
            } else {
                WeShopAroundDetailView.getActivity(view).setTitle(R.string.shopdetail_title);
            }
            if (!WeShopAroundDetailView.getShopInfo(view).imageUrl.equals("")) {
                WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view), WeShopAroundDetailView.getShopInfo(view).imageUrl, WeShopAroundDetailView.getLogoView(view), null, 70, 70, "", 0);
            }
            if (!WeShopAroundDetailView.getShopInfo(view).businessHours.equals("")) {
                // The hours line reads "Business hours: " followed by the value, or by "none yet"
                // when the value is empty.
                WeShopAroundDetailView.getHoursView(view).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(view).businessHours);
            } else {
                WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");
            }
            // An empty detail, address or extent leaves that view with whatever text it already
            // had.
            if (!WeShopAroundDetailView.getShopInfo(view).detail.equals("")) {
                WeShopAroundDetailView.getDetailView(view).setText(WeShopAroundDetailView.getShopInfo(view).detail);
            }
            if (!WeShopAroundDetailView.getShopInfo(view).address.equals("")) {
                WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getShopInfo(view).address);
            }
            if (!WeShopAroundDetailView.getShopInfo(view).phone.equals("")) {
                WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getShopInfo(view).phone);
            } else {
                WeShopAroundDetailView.getPhoneView(view).setText(R.string.shop_no_call);
            }
            if (!WeShopAroundDetailView.getShopInfo(view).pageUrl.equals("")) {
                WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopInfo(view).pageUrl);
            }
            if (!WeShopAroundDetailView.getShopInfo(view).extent.equals("")) {
                WeShopAroundDetailView.getExtentView(view).setText(WeShopAroundDetailView.getShopInfo(view).extent);
            }
            // Only promotion type 1 shows the badge, the character for discount on the tick color;
            // 0, 2 or any other value hides it.
            switch (WeShopAroundDetailView.getShopInfo(view).promotionType) {
                case 1:
                    WeShopAroundDetailView.getDiscountView(view).setText("折");
                    WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(view.getResources().getColor(
                            R.color.product_shuffling_tick));
                    break;
                default:
                    // INVISIBLE, so the badge still takes up its space.
                    WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
