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

	/** A page of my orders for the filter in param (e.g. "FilterType=5"). */
	public static MyOrderResult getMyOrders(Context context, String param, int pageSize, int pageIndex) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderList." + AppConfig.pageExtension + "?" + param + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context);
		return new MyOrderResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The detail of the order param names (e.g. "OID=5"). */
	public static OrderDetailResult getOrderDetail(Context context, String param) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderDetails." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(context);
		return new OrderDetailResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The logistics of the order (and parcel) param names. */
	public static LogisticResult getLogistic(Context context, String param) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderLogistic." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(context);
		return new LogisticResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A picture's address asking for that size; a size of 0 asks for the picture as it is. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || width <= 0) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** The picture a value names: an address as it is, a source id as the server's picture of it (with params). */
	public static String getPictureUrl(Context context, String sourceId, String params) {
		return sourceId.startsWith("http") ? sourceId
				: AppConfig.getServerUrl(context, "") + "/utility/Picture." + AppConfig.pageExtension + "?SourceID=" + sourceId + params;
	}

	/** A page of the user's latest conversations. */
	public static LastListResult getLastList(Context context, int pageSize, int page) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgLastList." + AppConfig.pageExtension + "?PageSize=" + pageSize + "&PageIndex=" + page + AppConfig.getCommonParams(context);
		return new LastListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the chat that params (e.g. "&toUID=5") names, newest first. */
	public static HistoryResult getHistory(Context context, String params, int pageSize, int page) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgHistory." + AppConfig.pageExtension + "?PageSize=" + pageSize + "&PageIndex=" + page + params + AppConfig.getCommonParams(context);
		return new HistoryResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * One page of the content list the action names; suffix is added to the page's path, params
	 * (each beginning with '&') to its query, and a reply may be kept for cacheTime seconds.
	 */
	public static ContentListResult loadList(Context context, ActionItem item, String suffix, int page, int cacheTime, String params) throws Exception {
		String url = AppConfig.getServerUrl(context, item.serverUrl) + "/content/ContentList" + suffix + "." + AppConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&ZID=" + item.zid + "&Page=" + page + params + AppConfig.getCommonParams(context);
		return new ContentListResult(HttpClient.request(context, url, cacheTime, cacheTime > 0, false));
	}

	/** One article whole, under Feeds like a list's rows. */
	public static ContentListResult getContent(Context context, ActionItem item) throws Exception {
		String url = AppConfig.getServerUrl(context, item.serverUrl) + "/content/ContentShow." + AppConfig.pageExtension + "?SourceID=" + item.sourceId + AppConfig.getCommonParams(context);
		return new ContentListResult(HttpClient.request(context, url, 0, false, false));
	}

	/** What a shake of the shake page opens. */
	public static XmlNode shake(Context context, ActionItem item) throws Exception {
		String url = AppConfig.getServerUrl(context, item.serverUrl) + "/content/Shake." + AppConfig.pageExtension + "?SourceID=" + item.sourceId + AppConfig.getCommonParams(context);
		return HttpClient.request(context, url, 0, false, false);
	}

	/** The web shell's launch ad; null when there is none. */
	public static AdConfig getAdConfig(Context context) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/utility/AdPopup." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		XmlNode node = HttpClient.request(context, url, 0, false, false);
		return new LoadResult(node.getNode("StatusInfo")).success ? new AdConfig(node) : null;
	}

	/** The HTML mode's settings: its page, controls, hint mode and floating icon. */
	public static HtmlModeConfig getHtmlModeConfig(Context context) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/utility/HtmlMode." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
		return new HtmlModeConfig(HttpClient.request(context, url, 0, false, false));
	}

	/** Runs a collect or cancel-collect action, given by its query, on the item's favourites. */
	public static ApiResult fetchResult(Context context, String query) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemFavorite." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context);
		return new ApiResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Posts a comment on targetId; parentId and replyId name the comment it answers (0 for none),
	 * picIds the uploaded pictures, and params (a query beginning with '&') anything more.
	 */
	public static CommentSendResult sendComment(Context context, long targetId, String content, long parentId, long replyId, long sourceId, String picIds, String params) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + AppConfig.pageExtension + "?TargetID=" + targetId + "&Content=" + java.net.URLEncoder.encode(content, "UTF-8")
				+ "&ParentID=" + parentId + "&ReplyID=" + replyId + "&SourceID=" + sourceId + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8") + params + AppConfig.getCommonParams(context);
		return new CommentSendResult(HttpClient.request(context, url, 0, true, false));
	}

	/** Deletes one of the user's own comments. */
	public static LoadResult deleteComment(Context context, long commentId) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDelete." + AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo"));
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

	/** A page of a personal page's tab: query names whose page and which tab (kid). */
	public static PageResponse getPageData(Context context, String query, int page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?Page=" + page + "&PageSize=" + pageSize + query + AppConfig.getCommonParams(context);
		return new PageResponse(HttpClient.request(context, url, 0, true, false));
	}

	/** Follows the user uid. */
	public static ApiResult followUser(Context context, String uid) throws Exception {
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

	/** An alert with the title, message and icon and an OK button. */
	public static void showAlert(Context context, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3641196.R.string.ok, null).show();
	}

	/** Shows a progress dialog with the title and message. */
	public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean indeterminate) {
		return android.app.ProgressDialog.show(context, title, message, indeterminate);
	}

	/** A page of the nearby shops in the city (0: all cities) whose names hold the keyword. */
	public static ShopListResult getShopList(Context context, int cityId, String keyword, int page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/shoploc/wsloclist." + AppConfig.pageExtension + "?CityID=" + cityId + "&Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8")
				+ "&PageIndex=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new ShopListResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The picture at url, asked for the spot at latitude and longitude (in millionths of a degree). */
	public static String buildUrl(Context context, String url, int latitude, int longitude) {
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "Lat=" + latitude + "&Lng=" + longitude;
	}

	/** A page of the friends' feed: posts of the people the user follows, and the user's own. */
	public static FriendDynamicResult getFriendDynamicList(Context context, int page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?Page=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new FriendDynamicResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * The page at url (an action's address; a path is on the action's server) asked for with the
	 * action's id, source and params, the page number, a keyword and sort order (callers give
	 * none) and the width its pictures show at; kept for cacheTime seconds unless refresh.
	 */
	public static HtmlResult requestHtml(Context context, String url, int actionId, String sourceId, String params, int page, int cacheTime, String keyword, String sort, int imageWidth, ActionItem item, boolean refresh) throws Exception {
		String address = (url.startsWith("http") ? url : AppConfig.getServerUrl(context, item.serverUrl) + url) + (url.indexOf('?') < 0 ? "?" : "&") + "ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId, "UTF-8") + "&Page=" + page + "&Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8") + "&Sort=" + sort
				+ "&ImageWidth=" + imageWidth + params + AppConfig.getCommonParams(context);
		return new HtmlResult(HttpClient.request(context, address, cacheTime, cacheTime > 0, refresh));
	}

	/** The next page of a post's comment tab: pageQuery names the tab and page ("&Type=1&Page=2"). */
	public static HtmlResult getWeiboDetail(Context context, String postId, String pageQuery, boolean refresh) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/weibo/WbDetail." + AppConfig.pageExtension + "?PostID=" + postId + pageQuery + AppConfig.getCommonParams(context);
		return new HtmlResult(HttpClient.request(context, url, 0, false, refresh));
	}
	/** A page of a shop's comments (query: "&ShopID=..&SourceID=..", with "&self=1" the user's own). */
	public static CommentPageResult getShopComments(Context context, String query, long page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/WsShopCommentList." + AppConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + pageSize + query + AppConfig.getCommonParams(context);
		return new CommentPageResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of an item's comments (query: "&ItemID=..&SourceID=.."). */
	public static CommentPageResult getItemComments(Context context, String query, long page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemCommentList." + AppConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + pageSize + query + AppConfig.getCommonParams(context);
		return new CommentPageResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The figures for buying count of the shop's SKU, sent to the receiver. */
	public static PriceQueryResult fetchOrderPrice(Context context, long shopId, int count, long receiverId, long skuId) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPriceQuery." + AppConfig.pageExtension + "?ShopId=" + shopId + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId + AppConfig.getCommonParams(context);
		return new PriceQueryResult(HttpClient.request(context, url, 0, true, false));
	}

	/** A page of the user's coupons (wsusercouponlist); param narrows the list, ft=-2 asks for all. */
	public static CouponListResponse getCouponList(Context context, String param, int page, int pageSize) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/coupon/wsusercouponlist." + AppConfig.pageExtension + "?" + param + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new CouponListResponse(HttpClient.request(context, url, 0, true, false));
	}
}
