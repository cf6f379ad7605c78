package unnamed;

import android.content.Context;

import cn.zhui.client3641196.R;

import java.net.URLEncoder;

/**
 * The app's settings: the server address (string resource server_url unless serverUrl is set),
 * the page extension and the query parameters every request carries.
 */
public final class AppConfig {
	public static String serverUrl;
	public static String pageExtension = "aspx";
	public static String loginToken = "";

	/**
	 * The server address followed by path. A non-empty server names another server to use.
	 */
	public static String getServerUrl(Context context, String server) {
		if (server != null && server.length() > 0) {
			return server;
		}
		if (serverUrl == null) {
			serverUrl = context.getString(R.string.server_url);
		}
		return serverUrl;
	}

	/** The common parameters, each beginning with '&'. */
	public static String getCommonParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginToken == null ? "" : loginToken) + "&Ver=1";
	}

	/** Where the UMS pay plug-in is downloaded from: string resource plugin_url unless pluginUrl is set. */
	public static String pluginUrl;

	public static String getPluginUrl(Context context) {
		if (pluginUrl == null) {
			pluginUrl = context.getString(R.string.plugin_url);
		}
		return pluginUrl;
	}

	/** The picture upload host: string resource pic_server_url unless picServerUrl is set. */
	public static String picServerUrl;

	public static String getPicServerUrl(Context context) {
		if (picServerUrl == null) {
			picServerUrl = context.getString(R.string.pic_server_url);
		}
		return picServerUrl;
	}
}
