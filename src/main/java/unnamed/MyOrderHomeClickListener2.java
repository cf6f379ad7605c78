/*
 * Click handler on the order list that returns to the main activity. CLEAR_TOP is set first and
 * SINGLE_TOP is added to it rather than replacing it, so the screens above an existing main
 * instance are closed and that instance is reused.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;
import cn.zhui.client3641196.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener2 implements View.OnClickListener {
	private WeShopMyOrderView orderView;
	
	public MyOrderHomeClickListener2(WeShopMyOrderView view) {
		this.orderView = view;
	}
	
	@Override
	public final void onClick(View v) {
		Intent goMain = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
		goMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		goMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(goMain);
	}
}
