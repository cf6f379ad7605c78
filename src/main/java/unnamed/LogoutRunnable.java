/*
 * Background step of logout: calls the server's logout endpoint and parses its StatusInfo node. It
 * then posts LogoutSuccessRunnable or LogoutFailRunnable to the activity's handler, so all UI work
 * happens there.
 */
package unnamed;

import cn.zhui.client3641196.OptionListActivity;

final class LogoutRunnable implements Runnable {

	final LogoutClickListener host;

	LogoutRunnable(LogoutClickListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.host.host.owner.activity;
			String url = AppConfig.getServerUrl(activity, "")
					+ "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(activity);
			// Only the StatusInfo node of the response is read; its success flag alone picks the
			// runnable.
			LoadResult status = new LoadResult(HttpClient.request(activity, url, 0,
					true, false).getNode("StatusInfo"));
			if (status.success) {
				this.host.host.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				this.host.host.owner.activity.handler.post(new LogoutFailRunnable(this));
			}
		} catch (Exception e) {
			// An exception takes the failure route too.
			this.host.host.owner.activity.handler.post(new LogoutFailRunnable(this));
			e.printStackTrace();
		}
	}
}
