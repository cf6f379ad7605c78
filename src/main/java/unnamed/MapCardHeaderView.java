/*
 * Header view for the map card. It inflates the card layout and hands each of its views to the
 * activity through a static bind method: the photo, name, address, distance, phone and call
 * button. Only after all six are bound does it call loadCard. MapCardInitTask later reads these
 * same views back through the activity's getters.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.MapCardActivity;
import cn.zhui.client3641196.R;

public final class MapCardHeaderView extends LinearLayout {
	public MapCardHeaderView(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.bindPhoto(activity, (ImageView) findViewById(R.id.map_card_photo));
		MapCardActivity.bindName(activity, (TextView) findViewById(R.id.map_card_name));
		MapCardActivity.bindAddress(activity, (TextView) findViewById(R.id.map_card_address));
		MapCardActivity.bindDistance(activity, (TextView) findViewById(R.id.map_card_distance));
		MapCardActivity.bindPhone(activity, (TextView) findViewById(R.id.map_card_phone));
		MapCardActivity.bindCallButton(activity, (RelativeLayout) findViewById(R.id.map_card_call));
		MapCardActivity.loadCard(activity);
	}
}
