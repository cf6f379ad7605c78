package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponFirstActionListener implements View.OnClickListener {
  private CouponListAdapter adapter;
  private CartItem item;

  CouponFirstActionListener(CouponListAdapter paramAdapter, CartItem paramItem) {
    this.adapter = paramAdapter;
    this.item = paramItem;
  }

  public final void onClick(View paramView) {
    MyCouponActivity.useCoupon(this.adapter.activity, this.item.couponId);
  }
}
