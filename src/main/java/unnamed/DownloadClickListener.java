/*
 * Dialog button handler that starts the plugin download. It creates a horizontal progress dialog
 * and stores it through the activity's static setter, where UpdateHandler later reads it. It shows
 * the dialog, then starts DownloadThread, which reports progress back through the activity.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.WeShopPayActivity;

public final class DownloadClickListener implements
		DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public DownloadClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	// 显示进度对话框并在后台线程中下载
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(
				ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(activity).setTitle(
				activity.getResources().getString(R.string.app_name));
		WeShopPayActivity.getDownloadDialog(activity).setMessage(
				activity.getResources().getString(R.string.downing_msg));
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
		// The dialog cannot be cancelled, so it stays until UpdateHandler closes it on success or
		// makes it cancelable on error.
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		// setProgress(0) followed by incrementProgressBy(1) leaves the bar at 1 before any data
		// arrives.
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(activity).show();

		new DownloadThread(this).start();
		dialog.dismiss();
	}
}
