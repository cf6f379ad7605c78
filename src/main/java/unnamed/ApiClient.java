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

	/** A page of a personal page's tab: query names whose page and which tab (kid). */
	public static PageResponse getPageData(Context context, String query, int page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?Page=" + page + "&PageSize=" + pageSize + query + AppConfig.getCommonParams(context);
		return new PageResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** Follows the user uid. */
	public static ApiResult requestPersonalCenter(Context context, String uid) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsFollow." + AppConfig.pageExtension + "?FollowUid=" + uid + AppConfig.getCommonParams(context);
		return new ApiResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The detail of the user uid: introduction, shop address, phone and pictures. */
	public static DetailResult getDetail(Context context, String uid) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserDetail." + AppConfig.pageExtension + "?Uid=" + uid + AppConfig.getCommonParams(context);
		return new DetailResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The member centre's data for the logged-in user. */
	public static UserInfoResponse fetchUserInfo(Context context) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		return new UserInfoResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** The picture at url, asked for as a square of size pixels. */
	public static String getSquareImageUrl(Context context, String url, int size) {
		if (url == null || url.length() == 0) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + size + "&h=" + size;
	}
}
