/*
 * Applies the coupon picked in a list dialog to the order-submit view. It reads the coupon at the
 * clicked position, updates the coupon label and hint, and recomputes the total from unit price,
 * quantity, freight and the coupon. It then records the chosen coupon id, closes the dialog and
 * shows the new total. Types 1 and 3 subtract the coupon's benefit, and type 0 falls back to the
 * stored discount. Any other type changes nothing but still closes the dialog and redraws the
 * total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopOrderSubmitView;

public final class OrderCouponSelectListener implements AdapterView.OnItemClickListener {
	private WeShopOrderSubmitView orderView;
	private Dialog dialog;
	
	public OrderCouponSelectListener(WeShopOrderSubmitView view, Dialog dialog) {
		this.orderView = view;
		this.dialog = dialog;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> listView, View view, int position, long id) {
		// Type 1 takes its benefit off only when the goods subtotal exceeds the coupon's condition
		// value, and its label uses the threshold suffix.
		if (((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).type == 1) {
			WeShopOrderSubmitView.getCouponView(this.orderView).setText(
					((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).benefit.value
							+ WeShopOrderSubmitView.getHostActivity(this.orderView).getResources().getString(R.string.offer_threshold_suffix));
			WeShopOrderSubmitView.getCouponHintView(this.orderView).setVisibility(View.GONE);
			// Example: price 20.00 times 3 gives 60. With condition 50 and benefit 10 the total is
			// 60 - 10 + freight. With condition 60 the test is not strictly greater, so the total
			// stays 60 + freight.
			if ((Double.parseDouble(WeShopOrderSubmitView.getBuyItem(this.orderView).price.value)
					* WeShopOrderSubmitView.getBuyItem(this.orderView).buyCount) > Double
					.parseDouble(((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).condition.value))
				WeShopOrderSubmitView.setTotal(this.orderView, Double.parseDouble(WeShopOrderSubmitView.getBuyItem(this.orderView).price.value)
						* WeShopOrderSubmitView.getBuyItem(this.orderView).buyCount
						- Double.parseDouble(((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).benefit.value)
						+ WeShopOrderSubmitView.getFreight(this.orderView));
			else
				WeShopOrderSubmitView.setTotal(
						this.orderView,
						(Double.parseDouble(WeShopOrderSubmitView.getBuyItem(this.orderView).price.value) * WeShopOrderSubmitView
								.getBuyItem(this.orderView).buyCount + WeShopOrderSubmitView.getFreight(this.orderView)));

			WeShopOrderSubmitView.setCouponId(this.orderView, ((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).id);
		} else if (((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).type == 3) {
			// Type 3 has no condition, and its label uses the cash suffix.
			WeShopOrderSubmitView.getCouponView(this.orderView).setText(
					((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).benefit.value
							+ WeShopOrderSubmitView.getHostActivity(this.orderView).getResources().getString(R.string.offer_cash_suffix));
			WeShopOrderSubmitView.getCouponHintView(this.orderView).setVisibility(View.GONE);
			WeShopOrderSubmitView.setCouponId(this.orderView, ((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).id);

			// The benefit is compared with subtotal plus freight, so a coupon larger than the
			// whole payment sets the total to 0 instead of a negative amount. For example, benefit
			// 80 against 60 + 10 gives 0, while benefit 50 gives 20.
			if (Double.parseDouble(((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).benefit.value) > (Double
					.parseDouble(WeShopOrderSubmitView.getBuyItem(this.orderView).price.value)
					* WeShopOrderSubmitView.getBuyItem(this.orderView).buyCount + WeShopOrderSubmitView.getFreight(this.orderView)))
				WeShopOrderSubmitView.setTotal(this.orderView, 0.0D);
			else
				WeShopOrderSubmitView.setTotal(
						this.orderView,
						(Double.parseDouble(WeShopOrderSubmitView.getBuyItem(this.orderView).price.value) * WeShopOrderSubmitView
								.getBuyItem(this.orderView).buyCount
								- Double.parseDouble(((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).benefit.value) + WeShopOrderSubmitView
								.getFreight(this.orderView)));
		} else if (((CartItem) WeShopOrderSubmitView.getOrderInfo(this.orderView).coupons.get(position)).type == 0) {
			// Type 0 returns to the unchosen state: the prompt text comes back, and the hint is
			// shown and rebound. The total then uses the discount stored by the last price query.
			WeShopOrderSubmitView.getCouponView(this.orderView).setText(
					WeShopOrderSubmitView.getHostActivity(this.orderView).getResources().getString(R.string.offer_choose));
			WeShopOrderSubmitView.getCouponHintView(this.orderView).setVisibility(View.VISIBLE);
			this.orderView.bindCouponHint(this.orderView.context, WeShopOrderSubmitView.getCouponHintView(this.orderView));

			WeShopOrderSubmitView.setTotal(this.orderView, (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(this.orderView).price.value) * WeShopOrderSubmitView
					.getBuyItem(this.orderView).buyCount - WeShopOrderSubmitView.getDiscount(this.orderView) + WeShopOrderSubmitView
					.getFreight(this.orderView)));
			// -1 marks no coupon; OrderSubmitRunnable adds a couponId parameter only when the id
			// differs from -1.
			WeShopOrderSubmitView.setCouponId(this.orderView, -1);
		}
		this.dialog.dismiss();

		// Runs for every coupon type, writing the price prefix plus the total with two decimals,
		// so 55.5 becomes 55.50.
		WeShopOrderSubmitView.getTotalView(this.orderView).setText(
				WeShopOrderSubmitView.getPricePrefix(this.orderView) + String
						.format("%.2f", WeShopOrderSubmitView.getTotal(this.orderView)));
	}
}
