package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The server calls the screens make, each returning its parsed result, and the app's logging.
 */
public final class ApiClient {
	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void logError(String tag, String message, Exception e) {
		Log.e(tag, String.valueOf(message), e);
	}

	public static CartResult getCartList(Context context) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsShopCartList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		return new CartResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The app's menu: the home grid, the slide menu and the tabs. */
	public static AppMenu getAppMenu(Context context) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/utility/AppMenu." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		return new AppMenu(HttpClient.request(context, url, 0, true, false));
	}

	/** An alert with the title, message and icon and an OK button. */
	public static void showAlert(Context context, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3641196.R.string.ok, null).show();
	}

	/** Shows a progress dialog with the title and message. */
	public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean indeterminate) {
		return android.app.ProgressDialog.show(context, title, message, indeterminate);
	}
}
