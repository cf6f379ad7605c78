/*
 * Background update check: requests the update endpoint and, on success, builds a three-line
 * message with the current version, latest version and package size. The message is posted with
 * the download URL to the activity's handler. A failed status posts UpdateFailRunnable with the
 * response, and an exception posts UpdateErrorRunnable with it.
 */
package unnamed;

import cn.zhui.client3641196.OptionListActivity;
import cn.zhui.client3641196.R;

final class UpdateCheckRunnable implements Runnable {

	final OptionMenuClickListener3 host;

	UpdateCheckRunnable(OptionMenuClickListener3 host) {
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.host.owner.activity;
			String url = AppConfig.getServerUrl(activity, "")
					+ "/utility/Update." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(activity);
			UpdateResponse response = new UpdateResponse(HttpClient.request(activity,
					url, 0, true, true));
			if (response.status.success) {
				// Lines are separated by \n, and each label is followed by a full-width colon and
				// its value, giving label：value on each line.
				String message = this.host.owner.activity
						.getString(R.string.app_version)
						+ "："
						+ this.host.owner.activity
								.getString(R.string.options_curr_version)
						+ "\n"
						+ this.host.owner.activity
								.getString(R.string.app_updata_latest_version)
						+ "："
						+ response.latestVersion
						+ "\n"
						+ this.host.owner.activity
								.getString(R.string.app_updata_package_size)
						+ "：" + response.packageSize;
				this.host.owner.activity.handler.post(new UpdateSuccessRunnable(this,
						message, response.downloadUrl));
			} else {
				this.host.owner.activity.handler.post(new UpdateFailRunnable(this, response));
			}
		} catch (Exception e) {
			this.host.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
