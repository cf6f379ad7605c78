/*
 * Applies a price-query reply from PriceQueryRunnable on the handler's thread. It stores the reply
 * and takes the coupon discount and the freight from it. When the quantity was changed in the
 * dialog, it recomputes and shows the total and commits the pending quantity to the buy item and
 * the count label. A failed reply only shows its message.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class PriceResultRunnable implements Runnable
{
	private PriceQueryRunnable queryRunnable;
	private PriceQueryResult queryResult;
	
	PriceResultRunnable(PriceQueryRunnable queryRunnable, PriceQueryResult queryResult)
	{
		this.queryRunnable = queryRunnable;
		this.queryResult = queryResult;
	}
	
	@Override
	public final void run()
	{
		if (this.queryResult.status.success)
		{
			WeShopOrderSubmitView.setPriceResult(this.queryRunnable.confirmListener.pickerListener.orderView, this.queryResult);
			// The discount counts only when at least one coupon exists and its value is non-null
			// and non-empty; otherwise 0 is stored.
			if ((this.queryResult.couponInfo.count > 0) && (this.queryResult.couponInfo.discount != null) && (this.queryResult.couponInfo.discount.value != null)
					&& (!this.queryResult.couponInfo.discount.value.equals("")))
				WeShopOrderSubmitView.setDiscount(this.queryRunnable.confirmListener.pickerListener.orderView,
					Double.parseDouble(this.queryResult.couponInfo.discount.value));
			else
				WeShopOrderSubmitView.setDiscount(this.queryRunnable.confirmListener.pickerListener.orderView, 0.0D);
			// Freight falls back to 0 when the freight info or its fee is missing, or the fee
			// value is empty.
			if ((this.queryResult.freightInfo != null) && (this.queryResult.freightInfo.fee != null)
					&& (!this.queryResult.freightInfo.fee.value.equals("")))
				WeShopOrderSubmitView.setFreight(this.queryRunnable.confirmListener.pickerListener.orderView,
					Double.parseDouble(this.queryResult.freightInfo.fee.value));
			else 
				WeShopOrderSubmitView.setFreight(this.queryRunnable.confirmListener.pickerListener.orderView, 0.0D);
			// The flag comes from QuantityChangeListener and is cleared here, so the total and
			// count are rewritten only for a reply that follows a change.
			if (WeShopOrderSubmitView.isCountChanged(this.queryRunnable.confirmListener.pickerListener.orderView)) {
				WeShopOrderSubmitView.setCountChanged(this.queryRunnable.confirmListener.pickerListener.orderView, false);
				
				// Total = unit price × pending count − discount + freight. For example, 12.5 × 4 −
				// 5 + 8 = 53, shown after the price prefix as 53.00.
				WeShopOrderSubmitView.setTotal(this.queryRunnable.confirmListener.pickerListener.orderView, (Double.parseDouble(WeShopOrderSubmitView.getBuyItem(
					this.queryRunnable.confirmListener.pickerListener.orderView).price.value)
						* WeShopOrderSubmitView.getPendingCount(this.queryRunnable.confirmListener.pickerListener.orderView)
							- WeShopOrderSubmitView.getDiscount(this.queryRunnable.confirmListener.pickerListener.orderView) + WeShopOrderSubmitView.getFreight(
								this.queryRunnable.confirmListener.pickerListener.orderView)));
	
				WeShopOrderSubmitView.getTotalView(this.queryRunnable.confirmListener.pickerListener.orderView).setText(
						WeShopOrderSubmitView.getPricePrefix(this.queryRunnable.confirmListener.pickerListener.orderView)
						+ String.format("%.2f",
								WeShopOrderSubmitView.getTotal(this.queryRunnable.confirmListener.pickerListener.orderView)));
				// Only here does the pending count become buyCount. A cancelled dialog, or a query
				// that fails or is never started, leaves the committed quantity unchanged.
				WeShopOrderSubmitView.getBuyItem(this.queryRunnable.confirmListener.pickerListener.orderView).buyCount = WeShopOrderSubmitView
						.getPendingCount(this.queryRunnable.confirmListener.pickerListener.orderView);
				WeShopOrderSubmitView.getCountView(this.queryRunnable.confirmListener.pickerListener.orderView).setText(""
						+ WeShopOrderSubmitView.getPendingCount(this.queryRunnable.confirmListener.pickerListener.orderView));
			}
		} else {
			// A rejected reply leaves discount, freight, total and quantity as they were.
			WeShopOrderSubmitView.showMessage(this.queryRunnable.confirmListener.pickerListener.orderView, WeShopOrderSubmitView.getHostActivity(this.queryRunnable.confirmListener.pickerListener.orderView),
				this.queryResult.status.message);
		}
	}
}
