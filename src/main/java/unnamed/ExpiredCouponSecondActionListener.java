package unnamed;

import android.view.View;

import cn.zhui.client3641196.MyCouponActivity;

final class ExpiredCouponSecondActionListener implements View.OnClickListener {
  private CouponListAdapter adapter;
  private CartItem item;

  ExpiredCouponSecondActionListener(CouponListAdapter paramAdapter, CartItem paramItem) {
    this.adapter = paramAdapter;
    this.item = paramItem;
  }

  public final void onClick(View paramView) {
    MyCouponActivity.showCouponDetail(this.adapter.activity, this.item.couponId);
  }
}
