/*
 * Header bar that inflates the header layout into itself and exposes its content container and
 * title TextView as public fields for the owner to fill in; the activity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;

public final class BaseActivityHeaderView extends LinearLayout {
	public View contentView;
	public TextView titleView;

	public BaseActivityHeaderView(BaseActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.header, this);
		contentView = this.findViewById(R.id.header_content);
		titleView = (TextView) this.findViewById(R.id.header_title);
	}
}
