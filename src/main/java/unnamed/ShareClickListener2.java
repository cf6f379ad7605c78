/*
 * When clicked, starts ShareActivity with the page's ActionItem and a title filled from the
 * share_blurb format with the poster's name. It also passes the main image URL, or "" when there
 * is no image, and the post's text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.ShareActivity;
import cn.zhui.client3641196.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ShareClickListener2 implements View.OnClickListener {
	private DetailPageUpdater updater;
	
	ShareClickListener2(DetailPageUpdater updater) {
		this.updater = updater;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(updater.activity, ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(updater.pageView));
		intent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(updater.pageView).getString(R.string.share_blurb), updater.data.item.user.name));
		intent.putExtra("ImageURL", updater.data.item.image != null ? updater.data.item.image.url : "");
		StringBuffer sb = new StringBuffer();
		// The description joins every segment's text in order with no separator, so segments "Hi "
		// and "there" give "Hi there". data.item and its segments must be non-null.
		for (DetailTextSegment segment: (ArrayList<DetailTextSegment>) updater.data.item.segments) {
			sb.append(segment.text);
		}
		intent.putExtra("Description", sb.toString()); 
		WeiboDetailPageView.getActivity(updater.pageView).startActivity(intent);
	}
}
