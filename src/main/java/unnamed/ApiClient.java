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

	/** Runs a collect or cancel-collect action, given by its query, on the item's favourites. */
	public static ApiResult fetchResult(Context context, String query) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemFavorite." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context);
		return new ApiResult(HttpClient.request(context, url, 0, true, false));
	}

	/**
	 * Posts a comment on targetId; parentId and replyId name the comment it answers (0 for none),
	 * picIds the uploaded pictures, and params (a query beginning with '&') anything more.
	 */
	public static ShopItem2 sendComment(Context context, long targetId, String content, long parentId, long replyId, long sourceId, String picIds, String params) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentAdd." + AppConfig.pageExtension + "?TargetID=" + targetId + "&Content=" + java.net.URLEncoder.encode(content, "UTF-8")
				+ "&ParentID=" + parentId + "&ReplyID=" + replyId + "&SourceID=" + sourceId + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8") + params + AppConfig.getCommonParams(context);
		return new ShopItem2(HttpClient.request(context, url, 0, true, false));
	}

	/** Deletes one of the user's own comments. */
	public static LoadResult deleteComment(Context context, long commentId) throws Exception {
		String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsCommentDelete." + AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context);
		return new LoadResult(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo"));
	}

	/** A picture's URL asking the server for it at width by height pixels. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "Width=" + width + "&Height=" + height;
	}
}
