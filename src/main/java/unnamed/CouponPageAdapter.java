/*
 * Binds each coupon in the list to a recycled coupon_item row. Views are looked up once per
 * inflated row and cached in its tag, and each call resets all five fields so a reused row shows
 * nothing from its last coupon.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;

import java.util.List;

/**
 * The coupon list page's rows: icon by kind, title, shop, the spend it needs and when it is valid.
 */
public final class CouponPageAdapter extends AroundBaseAdapter {

	public CouponPageAdapter(BaseActivity activity, AdapterOptions options, List items) {
		super(activity, options, items);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		CartItem coupon = (CartItem) items.get(position);
		CouponViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.coupon_item, null);
			// Built only when a row is first inflated. Later calls get it back from the row's tag
			// instead of searching the views again.
			holder = new CouponViewHolder(null);
			holder.icon = (ImageView) convertView.findViewById(R.id.cell_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.cell_txt_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.cell_txt_subtitle);
			holder.validText = (TextView) convertView.findViewById(R.id.cell_txt_value);
			holder.usageText = (TextView) convertView.findViewById(R.id.cell_txt_subvalue);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		// Type 1 shows the threshold icon and type 3 the cash icon; every other type, 2 included,
		// shows the expired icon.
		holder.icon.setImageResource(coupon.type == 1 ? R.drawable.coupon_threshold : coupon.type == 3 ? R.drawable.coupon_cash : R.drawable.coupon_expired);
		holder.titleText.setText(coupon.title);
		// A coupon without a shop blanks the line, so a reused row shows no old name.
		holder.subtitleText.setText(coupon.source == null ? "" : coupon.source.getName());
		holder.validText.setText(activity.getString(R.string.coupon_condition, coupon.condition.value));
		// Either the start and end dates joined by " - " or the no-limit text, after the validity
		// label.
		holder.usageText.setText(activity.getString(R.string.coupon_valid) + (coupon.hasValidPeriod ? coupon.startDate + " - " + coupon.endDate : activity.getString(R.string.coupon_no_limit)));
		return convertView;
	}
}
