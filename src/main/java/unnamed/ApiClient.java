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

	/** A server action page (form or result view). */
	public static ActionResult loadAction(Context context, int zid, int actionId, String sourceId, String params, ActionItem item, boolean refresh) throws Exception {
		String url = AppConfig.getServerUrl(context, item.serverUrl) + "/action/Action." + AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId) + AppConfig.getCommonParams(context) + params;
		return new ActionResult(HttpClient.request(context, url, item.cacheTime, item.cacheTime >= 0, refresh));
	}

	/** Sends an action with its values and gives that page of its answer; an attachment is posted. */
	public static ApiResult2 submitAction(Context context, ActionItem item, String params, int page, android.net.Uri attachment) throws Exception {
		String url = AppConfig.getServerUrl(context, item.serverUrl) + "/action/Submit." + AppConfig.pageExtension + "?ActionID=" + item.actionId + "&ZID=" + item.zid
				+ "&SourceID=" + java.net.URLEncoder.encode(item.sourceId) + "&Page=" + page + AppConfig.getCommonParams(context) + item.actionParam + params;
		if (attachment == null) {
			return new ApiResult2(HttpClient.request(context, url, 0, false, true));
		}
		java.io.File file = new java.io.File(attachment.getPath());
		return new ApiResult2(HttpClient.upload(context, url + "&FileName=" + java.net.URLEncoder.encode(file.getName()), file));
	}

	/** A module page by its id. */
	public static ModulePage loadModulePage(Context context, String moduleId, String params) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/module/Page." + AppConfig.pageExtension + "?ModuleID=" + java.net.URLEncoder.encode(moduleId)
				+ AppConfig.getCommonParams(context) + params;
		return new ModulePage(HttpClient.request(context, url, 0, false, true));
	}

	/**
	 * Resolves a page's link: "action:" and ActionItem fields as a query (ActionType=10&ActionId=1)
	 * runs that action; "actiongroup:N" names action group N; "actionitems:N" lists group N's
	 * actions (/action/ActionGroup) to pick from; any other link is a web link.
	 */
	public static ActionResult2 resolveAction(Context context, String url) {
		ActionResult2 result = new ActionResult2();
		result.type = ActionType.ACTION;
		if (url.startsWith("action:")) {
			XmlNode fields = new XmlNode();
			for (String pair : url.substring(7).split("&")) {
				XmlNode field = new XmlNode();
				field.name = pair.substring(0, Math.max(0, pair.indexOf('=')));
				field.text = android.net.Uri.decode(pair.substring(pair.indexOf('=') + 1));
				fields.children.add(field);
			}
			NavigationHelper.open(context, new ActionItem(fields), null);
		} else if (url.startsWith("actiongroup:")) {
			result.type = ActionType.ACTIONGROUP;
			result.value = url.substring(12);
		} else if (url.startsWith("actionitems:")) {
			new ActionGroupLoadTask(context, AppConfig.getServerUrl(context, "") + "/action/ActionGroup." + AppConfig.pageExtension + "?GroupID="
					+ url.substring(12) + AppConfig.getCommonParams(context)).execute();
		} else {
			result.isWebLink = true;
		}
		return result;
	}
}
