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

	/** The signed-in user's receiver addresses. */
	public static ApiResult getReceiverAddresses(Context context) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		return new ApiResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Saves a changed receiver (also making it the default one when so marked). */
	public static LoadResult updateReceiver(Context context, ReceiverInfo info) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverUpdate." + AppConfig.pageExtension + "?ReceiverID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
				+ "&postCode=" + java.net.URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + java.net.URLEncoder.encode(info.address, "UTF-8") + "&receiverName=" + java.net.URLEncoder.encode(info.name, "UTF-8")
				+ "&mobileNumber=" + java.net.URLEncoder.encode(info.mobile, "UTF-8") + "&areaCode=" + info.areaCode + "&phoneNumber=" + info.phone + "&phoneExt=" + info.phoneExt + "&IsDefault=" + info.isDefault + AppConfig.getCommonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo"));
	}

	/** The regions under the parent region (1: the provinces). */
	public static CityListResponse getCityList(Context context, int parentId) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsCityList." + AppConfig.pageExtension + "?ParentID=" + parentId + AppConfig.getCommonParams(context);
		return new CityListResponse(HttpClient.request(context, url, 0, true, false));
	}
}
