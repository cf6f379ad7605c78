/*
 * When clicked, opens ImageViewDialogActivity from the updater's activity and passes the main
 * post's image URL as the "SourceID" extra. It is bound only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.ImageViewDialogActivity;

final class ImageClickListener implements View.OnClickListener {
	private WeiboDetailItem item;
	private DetailPageUpdater updater;
	
	ImageClickListener(DetailPageUpdater updater, WeiboDetailItem item) {
		this.updater = updater;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(updater.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		updater.activity.startActivity(intent);
	}
}
