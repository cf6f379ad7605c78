/*
 * Opens the dialer with the current card's phone number as a tel: URI. ACTION_DIAL only fills in
 * the number and leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3641196.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
	private MapCardInitTask owner;

	MapCardDialClickListener(MapCardInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(intent);
	}
}
