/*
 * Dispatches an ActionItem by its actionType. Most codes start a loader task with the context,
 * item, mode, inner item, container and layout params. Some codes start an activity directly, and
 * some open a page through openPage. Unknown codes show the unsupported-action message.
 * showMessage is also the failure path used by LoginPageLoadTask and MenuLoadTask.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;

/**
 * Opens an action by its type code: the code's loader task fetches the page and shows it in
 * BaseActivity. From a page the new one is started for a result (60234), so the page hears of
 * the return; given a container, the page is embedded in it instead.
 */
public final class NavigationHelper {

	/**
	 * Uses an empty URL suffix and no container, so the page is started rather than embedded.
	 */
	public static void open(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, "", innerItem, null);
	}

	public static void open(Context context, ActionItem item, String urlSuffix, InnerItem innerItem, LayoutRelative container) {
		// Example: if a container is given, mode is -1 whatever the context. Otherwise a
		// BaseActivity context gives 1 and any other context gives 0.
		int mode = container != null ? -1 : (context instanceof BaseActivity ? 1 : 0);
		// Layout params exist only for embedding, and they make the page fill the container.
		RelativeLayout.LayoutParams params = container == null ? null
				: new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		switch (item.actionType) {
		case 250:
			new CartLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 232:
			new MyOrderLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 233:
			new OrderDetailLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 234:
			new LogisticLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 235:
			// The argue activity gets an OrderInfo built from actionParam. With mode -1 it falls
			// to a plain startActivity, since no container is used here.
			android.content.Intent argue = new android.content.Intent(context, cn.zhui.client3641196.WeShopArgueActivity.class).putExtra("OrderInfo", new OrderInfo(item.actionParam));
			if (mode == 1) ((Activity) context).startActivityForResult(argue, 60234); else context.startActivity(argue);
			break;
		case 240:
		case 241:
			// Example: LastListItemClickListener builds code 240 with "&toUID=" and the id, so it
			// lands here under the MessageHistory extra. Code 241 uses MessageLastList.
			openPage(context, item, item.actionType == 241 ? "MessageLastList" : "MessageHistory", innerItem, mode, container, params);
			break;
		case 16001:
		case 16002:
		case 16003:
		case 16004:
		case 16005:
		case 16006:
		case 16007:
			// Codes 16001 to 16007 all share the same content loader.
			new ContentLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 220:
			new ItemDetailLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 10:
			// an action that names a web address (e.g. a pay page) opens that page
			if (item.url.length() > 0) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(item.url)));
				break;
			}
			// Reached only when url is empty; the generic action loader gets the URL suffix and a
			// fixed 0.
			new ActionLoadTask(context, item, urlSuffix, 0, mode, innerItem, container, params).execute();
			break;
		case 11:
			new ModulePageLoadTask(context, item, urlSuffix, mode, innerItem, container, params).execute();
			break;
		case 200009:
			new HomePageLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 200008:
			new UserInfoPageLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 210:
		case 211:
		case 213:
		case 200004:
		case 200005:
			new ReceiverPageLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 290:
			// PayLaunchTask gets neither the mode nor a container, so payment is never embedded or
			// started for a result here.
			new PayLaunchTask(context, item).execute();
			break;
		case 291:
			// PaylistActivity opens itself, given the context, item and mode.
			cn.zhui.client3641196.PaylistActivity.open(context, item, mode);
			break;
		case 280:
			// The shop list loader starts with a new empty list and the number 1.
			new ShopListLoadTask(context, item, mode, new java.util.ArrayList(), 1, innerItem, container, params).execute();
			break;
		case 281:
			// sourceId must hold a decimal int; otherwise parseInt throws NumberFormatException
			// out of open.
			new AroundShopDetailTask(context, item, mode, Integer.parseInt(item.sourceId), innerItem, container, params).execute();
			break;
		case 16008:
		case 16009:
			// 16008 picks CListMapView and 16009 CListGMapView. Either way it is always started
			// plainly, never for a result or embedded.
			context.startActivity(new android.content.Intent(context, item.actionType == 16008 ? cn.zhui.client3641196.view.CListMapView.class : cn.zhui.client3641196.view.CListGMapView.class).putExtra("ActionItem", item));
			break;
		case 200001:
			new LoginPageLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 200011:
			// The account screen is started with isExtends set to true; the item itself is not
			// passed.
			context.startActivity(new android.content.Intent(context, cn.zhui.client3641196.ManageAccountActivity.class).putExtra("isExtends", true));
			break;
		case 200006:
			openPage(context, item, "EvaluationInfo", innerItem, mode, container, params);
			break;
		case 262:
			new FriendDynamicLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 263:
		case 264:
			openPage(context, item, item.actionType == 263 ? "WeiboDetail" : "PersonDetail", innerItem, mode, container, params);
			break;
		case 221:
		case 222:
			// Unlike the loaders, this task's run is called directly on the calling thread.
			new CommentListOpenTask(context, item, mode, innerItem, container, params).run();
			break;
		case 200010:
			new ShopHomeTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 230:
			new OrderSubmitLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 251:
			new OrderCartLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 200003:
			// Example: an actionParam of "&buyok=false&id=3" sets buyok to false, and any param
			// without "buyok=false" sets it to true.
			android.content.Intent finish = new android.content.Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("buyok", !item.actionParam.contains("buyok=false"));
			if (mode == 1) ((Activity) context).startActivityForResult(finish, 60234); else context.startActivity(finish);
			break;
		case 236:
			android.content.Intent coupons = new android.content.Intent(context, cn.zhui.client3641196.MyCouponActivity.class).putExtra("ActionItem", item);
			if (mode == 1) ((Activity) context).startActivityForResult(coupons, 60234); else context.startActivity(coupons);
			break;
		case 237:
			new CouponLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		default:
			// Casting the context means an unknown code needs an Activity context.
			showMessage((Activity) context, context.getString(R.string.unsupported_action), null);
		}
	}

	/**
	 * Opens a page that loads its own data: BaseActivity with the item under that extra, or the
	 * page embedded in the container.
	 */
	private static void openPage(Context context, ActionItem item, String extra, InnerItem innerItem, int mode, LayoutRelative container, RelativeLayout.LayoutParams params) {
		// The same item is stored under both the chosen extra and ActionItem.
		Intent intent = new Intent(context, BaseActivity.class).putExtra(extra, item).putExtra("ActionItem", item).putExtra("InnerItem", innerItem);
		// setFlags replaces any flags set so far; without keepHistory the started page is not kept
		// on the back stack once left.
		if (!item.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (mode < 0) {
			// Embedding builds the page view from the intent on the hosting activity instead of
			// starting one, so the context must be a BaseActivity.
			View page = ((BaseActivity) context).buildPage(intent);
			page.setLayoutParams(params);
			container.addView(page);
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * Shows a message; when the status offers actions, they are listed to pick from instead. The
	 * dialog is built on the activity's UI thread, whichever thread calls.
	 */
	public static void showMessage(final Activity activity, final String message, final LoadResult status) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.common_warning);
				// Example: a status with two actions lists their two names, and the message is not
				// shown. A null status, or one with no actions, shows the message with a Confirm
				// button.
				if (status != null && status.actions.size() > 0) {
					CharSequence[] names = new CharSequence[status.actions.size()];
					for (int i = 0; i < names.length; i++) {
						names[i] = ((ActionItem) status.actions.get(i)).name;
					}
					// The list index of a picked name matches its position in status.actions,
					// because names was filled in that order.
					builder.setItems(names, new StatusActionListener(activity, status));
				} else {
					// The button has no listener, so Confirm only closes the dialog.
					builder.setMessage(message).setPositiveButton(R.string.Confirm, null);
				}
				builder.show();
			}
		});
	}
}
