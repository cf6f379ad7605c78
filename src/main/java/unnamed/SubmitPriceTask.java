/*
 * Applies a price query result to the order submit view that the owner's select listener points
 * to. On success it stores the result, swaps the old freight and old extra fee in the running
 * total for the defaults the result carries, and redraws the total after each swap. On failure it
 * shows the status message with the host activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopOrderSubmitView;

final class SubmitPriceTask implements Runnable {
	private ReceiverPriceRunnable owner;
	private PriceQueryResult response;

	SubmitPriceTask(ReceiverPriceRunnable owner, PriceQueryResult response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		if (this.response.status.success) {
			WeShopOrderSubmitView.setPriceResult(owner.selectListener.orderView, this.response);

			// Freight changes only when there is at least one shipping option and a default option
			// with a non-empty value.
			if ((this.response.shipping.optionCount > 0)&&(this.response.shipping.defaultOption != null) && (this.response.shipping.defaultOption.value != null) && (!this.response.shipping.defaultOption.value.equals(""))) {
				// The old value comes out before the new one goes in, so repeated results do not
				// add up. Example: a total of 100 with freight 10 and a default of 12 goes from
				// 100 to 90 to 102.
				WeShopOrderSubmitView.subtractFromTotal(owner.selectListener.orderView, WeShopOrderSubmitView.getFreight(owner.selectListener.orderView));
				WeShopOrderSubmitView.setFreight(owner.selectListener.orderView, Double.parseDouble(this.response.shipping.defaultOption.value));
				WeShopOrderSubmitView.addToTotal(owner.selectListener.orderView, WeShopOrderSubmitView.getFreight(owner.selectListener.orderView));

				// Shown as the price prefix plus the total with two decimals, in the default
				// locale.
				WeShopOrderSubmitView.getTotalView(owner.selectListener.orderView).setText(WeShopOrderSubmitView.getPricePrefix(owner.selectListener.orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.selectListener.orderView)));
			}

			// The extra fee takes the same out-then-in steps when the result has an extra section
			// and a default option whose value is not empty.
			if ((this.response.extra != null) && (this.response.extra.defaultOption != null) && (!this.response.extra.defaultOption.value.equals(""))) {
				WeShopOrderSubmitView.subtractFromTotal(owner.selectListener.orderView, WeShopOrderSubmitView.getExtraFee(owner.selectListener.orderView));
				WeShopOrderSubmitView.setExtraFee(owner.selectListener.orderView, Double.parseDouble(this.response.extra.defaultOption.value));
				WeShopOrderSubmitView.addToTotal(owner.selectListener.orderView, WeShopOrderSubmitView.getExtraFee(owner.selectListener.orderView));
				WeShopOrderSubmitView.getTotalView(owner.selectListener.orderView).setText(WeShopOrderSubmitView.getPricePrefix(owner.selectListener.orderView) + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.selectListener.orderView)));
			}
		} else {
			// A failed query changes no amounts and only shows the status message.
			WeShopOrderSubmitView.showMessage(owner.selectListener.orderView, WeShopOrderSubmitView.getHostActivity(owner.selectListener.orderView), this.response.status.message);
		}
	}
}
