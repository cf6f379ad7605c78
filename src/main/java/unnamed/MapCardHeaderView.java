package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout {
	public MapCardHeaderView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, 2130903109, this);
		MapCardActivity.bindPhoto(activity, (ImageView) findViewById(2131362080));
		MapCardActivity.bindName(activity, (TextView) findViewById(2131362008));
		MapCardActivity.bindAddress(activity, (TextView) findViewById(2131362085));
		MapCardActivity.bindDistance(activity, (TextView) findViewById(2131362083));
		MapCardActivity.bindPhone(activity, (TextView) findViewById(2131362089));
		MapCardActivity.bindCallButton(activity, (RelativeLayout) findViewById(2131362087));
		MapCardActivity.loadCard(activity);
	}
}
