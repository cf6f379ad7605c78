/*
 * Builds the registration URL from the four fields, sends it and reads its StatusInfo. It then
 * posts a RegisterResultRunnable to the activity's handler with that status, or with null after
 * any failure.
 */
package unnamed;

import cn.zhui.client3641196.RegActivity;

import java.net.URLEncoder;

/**
 * Sends a registration (/passport/UserReg: name, password, the password again and mobile) off
 * the UI thread and posts the outcome to the page.
 */
final class RegisterRunnable implements Runnable {
	final RegSubmitListener listener;
	private String username;
	private String pass1;
	private String pass2;
	private String mobile;

	RegisterRunnable(RegSubmitListener listener, String username, String pass1, String pass2, String mobile) {
		this.listener = listener;
		this.username = username;
		this.pass1 = pass1;
		this.pass2 = pass2;
		this.mobile = mobile;
	}

	@Override
	public final void run() {
		RegActivity activity = listener.owner.activity;
		// Stays null if building the URL or the request throws, which the posted runnable shows as
		// the load-failure text.
		LoadResult status = null;
		try {
			// Each field is URL-encoded with the platform's default charset; the common parameters
			// go last.
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(username)
					+ "&PassWord=" + URLEncoder.encode(pass1) + "&RePassWord=" + URLEncoder.encode(pass2) + "&Mobile=" + URLEncoder.encode(mobile)
					+ AppConfig.getCommonParams(activity);
			status = new LoadResult(HttpClient.request(activity, url, 0, false, true).getNode("StatusInfo"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Posted on every path, so the page always hears back, and the toast and finish run on the
		// handler's thread.
		activity.handler.post(new RegisterResultRunnable(this, status));
	}
}
