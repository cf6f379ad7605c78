/*
 * Worker thread that downloads the plugin package from the activity's plugin URL into downloadDir,
 * in chunks of up to 1024 bytes. It updates the activity's fileSize and downloadedSize fields,
 * which UpdateHandler reads. It sends message 0 before reading, 1 after each chunk and 2 on
 * success; any exception sends an error message instead and returns.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {

	private DownloadClickListener owner;

	DownloadThread(DownloadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(AppConfig.getPluginUrl(owner.activity));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = conn.getInputStream();
			owner.activity.fileSize = conn.getContentLength();
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			// The count is reset before the first message, so a repeat download starts its
			// percentage from zero.
			owner.activity.downloadedSize = 0;
			int count = 0;

			WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
			while ((count = is.read(buf)) != -1) {
				fos.write(buf, 0, count);
				owner.activity.downloadedSize += count;
				// One message per chunk: read returns at most 1024 bytes, so a 1 MB file sends at
				// least 1024 progress messages.
				WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
			}
			is.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// a failed download is not installed: the download dialog shows the failure instead
			WeShopPayActivity.sendDownloadError(owner.activity, owner.activity.getString(R.string.load_failed));
			return;
		}
		WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
