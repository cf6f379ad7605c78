package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The friends' feed's last row: says whether more pages follow (noMore: the last is in) or one
 * is loading.
 */
public final class DynamicListFooter extends TextView {
	public boolean noMore;

	public DynamicListFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, DensityUtil.dip2px(context, 12.0F), 0, DensityUtil.dip2px(context, 12.0F));
	}
}
