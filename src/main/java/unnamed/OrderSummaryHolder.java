package unnamed;

import android.widget.TextView;

/**
 * The views of the summary row in an order's detail. The adapter argument is not kept.
 */
final class OrderSummaryHolder {
	TextView firstKeyView;
	TextView firstValueView;
	TextView secondKeyView;
	TextView thirdKeyView;
	TextView thirdValueView;

	OrderSummaryHolder(ShopOrderAdapter adapter) {
	}
}
