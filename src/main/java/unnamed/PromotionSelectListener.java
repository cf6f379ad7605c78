package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3641196.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * A pick in a shop's offer list: that offer alone is taken, and the totals are worked out again.
 */
public final class PromotionSelectListener implements DialogInterface.OnClickListener {
	private WeShopOrderCartView view;
	private ArrayList items;

	public PromotionSelectListener(WeShopOrderCartView view, ArrayList items) {
		this.view = view;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		for (int i = 0; i < items.size(); i++) {
			((CartItem) items.get(i)).selected = i == which;
		}
		dialog.dismiss();
		WeShopOrderCartView.showTotals(view);
	}
}
