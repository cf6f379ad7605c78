package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a goods row in an order's detail. The adapter argument is not kept.
 */
final class ShopOrderItemHolder {
	ImageView thumbnailView;
	TextView marksView;
	TextView titleView;
	TextView skuView;
	TextView priceView;
	TextView countView;
	TextView firstActionView;
	TextView secondActionView;

	ShopOrderItemHolder(ShopOrderAdapter adapter) {
	}
}
