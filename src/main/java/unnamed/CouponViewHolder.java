/*
 * Caches the five views of a coupon_item row so CouponListAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.MyCouponActivity;

public final class CouponViewHolder {
  ImageView icon;
  TextView subtitleText;
  TextView titleText;
  TextView usageText;
  TextView validText;

  CouponViewHolder(MyCouponActivity activity) {

  }
}
