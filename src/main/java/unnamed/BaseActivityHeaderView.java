package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;

public final class BaseActivityHeaderView extends LinearLayout {
	public View contentView;
	public TextView titleView;

	public BaseActivityHeaderView(BaseActivity activity, Context context) {
		super(context);
		inflate(context, 2130903216, this);
		contentView = this.findViewById(2131362538);
		titleView = (TextView) this.findViewById(2131362537);
	}
}
