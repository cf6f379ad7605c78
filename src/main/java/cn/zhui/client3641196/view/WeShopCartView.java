package cn.zhui.client3641196.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.CartCheckoutClickListener;
import unnamed.CartListAdapter;
import unnamed.CartResult;

/**
 * The cart: one row per item and a button to check out, or a line saying it is empty.
 */
public class WeShopCartView extends LinearLayout {
	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, CartResult cart) {
		inflate(activity, R.layout.we_shop_cart, this);
		((ListView) findViewById(R.id.list)).setAdapter(new CartListAdapter(this, activity, cart.items));
		if (cart.items.size() == 0) {
			((TextView) findViewById(R.id.empty)).setVisibility(VISIBLE);
			findViewById(R.id.check_out).setVisibility(GONE);
		}
		findViewById(R.id.check_out).setOnClickListener(new CartCheckoutClickListener(activity));
	}
}
