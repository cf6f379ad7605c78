package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in the HTML mode's page is handed to the browser.
 */
final class WebDownloadListener implements DownloadListener {
	private HtmlModeInitTask owner;

	WebDownloadListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
