/*
 * Caches the views of a coupon_item_offer row, its two buttons included, so CouponListAdapter can
 * rebind a recycled offer row for types 1, 2 or 3.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.MyCouponActivity;

public final class DetailedCouponViewHolder {
  TextView codeText;
  TextView dateText;
  TextView declineButton;
  ImageView icon;
  TextView statusText;
  TextView subtitleText;
  TextView titleText;
  TextView acceptButton;

  DetailedCouponViewHolder(MyCouponActivity activity) {

  }
}
