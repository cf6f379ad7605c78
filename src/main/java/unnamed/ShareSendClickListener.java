package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.ShareActivity;

/**
 * Sends the share page's title and text on to an app the user picks.
 */
public final class ShareSendClickListener implements View.OnClickListener {
	private ShareActivity activity;

	public ShareSendClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, ShareActivity.getTitleText(activity));
		send.putExtra(Intent.EXTRA_TEXT, ShareActivity.getDescription(activity));
		activity.startActivity(Intent.createChooser(send, ShareActivity.getTitleText(activity)));
	}
}
