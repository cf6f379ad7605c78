package cn.zhui.client3641196.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.ConfirmClickListener;
import unnamed.FilterOnClickListener;
import unnamed.FinishBackListener;
import unnamed.FinishListener;
import unnamed.HomeClickListener2;
import unnamed.ToUserClickListener;

/**
 * The end of buying (type 200003): whether the order went through (buyok) and buttons to my
 * orders, the seller's chat (when the seller is known), home and back. Leaving it sets result 1.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setData(BaseActivity activity, boolean buyOk, long toUid) {
		this.activity = activity;
		inflate(activity, R.layout.we_shop_finish, this);
		((TextView) findViewById(R.id.message)).setText(buyOk ? R.string.buy_ok : R.string.buy_unpaid);
		findViewById(R.id.my_orders).setOnClickListener(new FilterOnClickListener(this));
		if (toUid > 0) {
			findViewById(R.id.contact_seller).setOnClickListener(new ToUserClickListener(this, toUid));
		} else {
			findViewById(R.id.contact_seller).setVisibility(GONE);
		}
		findViewById(R.id.home).setOnClickListener(new HomeClickListener2(this));
		findViewById(R.id.back).setOnClickListener(new ConfirmClickListener(activity, new FinishListener(this)));
		activity.keyDownListener = new FinishBackListener(this);
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
