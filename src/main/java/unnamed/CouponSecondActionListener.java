package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

final class CouponSecondActionListener implements View.OnClickListener {
  private CouponListAdapter adapter;
  private CartItem item;

  CouponSecondActionListener(CouponListAdapter paramAdapter, CartItem paramItem) {
    this.adapter = paramAdapter;
    this.item = paramItem;
  }

  public final void onClick(View paramView) {
    MyCouponActivity.showCouponDetail(this.adapter.activity, this.item.couponId);
  }
}
