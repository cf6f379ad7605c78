package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3641196.MyApplication;

/**
 * Confirms a web page's download: the address opens in the app that handles it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private android.webkit.DownloadListener parent;
	private String url;

	DownloadConfirmListener(android.webkit.DownloadListener parent, String url) {
		this.parent = parent;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
