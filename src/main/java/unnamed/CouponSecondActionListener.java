/*
 * Forwards a click on an offer row's second button to MyCouponActivity.rejectCoupon with the
 * coupon id of the item bound when the row was drawn.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponSecondActionListener implements View.OnClickListener {
  private CouponListAdapter adapter;
  private CartItem item;

  CouponSecondActionListener(CouponListAdapter adapter, CartItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
    MyCouponActivity.rejectCoupon(this.adapter.activity, this.item.couponId);
  }
}
