/*
 * Caches the icon, title and validity text of a coupon_item_simple row so CouponListAdapter can
 * rebind it when recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.MyCouponActivity;

public final class SimpleCouponViewHolder {
  ImageView icon;
  TextView infoText;
  TextView titleText;

  SimpleCouponViewHolder(MyCouponActivity activity) {

  }
}
