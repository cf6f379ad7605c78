package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.view.WeShopOrderCartView;

/**
 * A tap on one of the checkout's choices: lists its values to pick from.
 */
public final class OrderCartSpecRowListener implements AdapterView.OnItemClickListener {
	private WeShopOrderCartView view;

	public OrderCartSpecRowListener(WeShopOrderCartView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
		WeShopOrderCartView.showSpecDialog(view, position);
	}
}
