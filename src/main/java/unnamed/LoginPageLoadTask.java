/*
 * Fetches the phone log-in page's data off the UI thread and shows the result on it. The
 * constructor shows a LoadingDialog straight away, so the task must be built on the UI thread.
 * doInBackground builds the request URL from the server address, page extension and common
 * parameters, and wraps the reply as an ApiResult; any exception yields null. onPostExecute
 * dismisses the dialog, then reports a failure or stores the link ids and opens or embeds the
 * page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopLoginView;

/**
 * Loads the phone log-in page's data (/weshop/login/WsUserLoginPage: the source ids its two link
 * buttons open, kept in MyApplication), then opens it under "WsUserLogin" (mode 0, or 1 for a
 * result with 60234) or embeds a WeShopLoginView (negative mode).
 */
public final class LoginPageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * Set by NavigationHelper.open: -1 when a container is given, 1 for a BaseActivity context, 0
	 * otherwise.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public LoginPageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			String url = AppConfig.getServerUrl(context, actionItem.serverUrl) + "/weshop/login/WsUserLoginPage." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(context);
			// The action's cacheTime is passed to the request together with the two fixed flags.
			return new ApiResult(HttpClient.request(context, url, actionItem.cacheTime, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult page = (ApiResult) result;
		dialog.dismiss();
		// A null page means the request threw; the generic load-failed text is shown, with no
		// actions offered.
		if (page == null) {
			NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
		} else if (!page.status.success) {
			// The status is passed on so that any actions it offers are listed for the user to
			// pick.
			NavigationHelper.showMessage((Activity) context, page.status.message, page.status);
		} else {
			// Stored before the page opens or is embedded, so the ids are in place whichever
			// branch follows.
			MyApplication.firstLinkSourceId = page.firstLinkSourceId;
			MyApplication.secondLinkSourceId = page.secondLinkSourceId;
			if (mode >= 0) {
				Intent intent = new Intent(context, BaseActivity.class);
				intent.putExtra("WsUserLogin", page);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("InnerItem", innerItem);
				if (mode == 0) {
					context.startActivity(intent);
				} else {
					((Activity) context).startActivityForResult(intent, 60234);
				}
			} else {
				WeShopLoginView view = new WeShopLoginView(context);
				view.setLayoutParams(layoutParams);
				// setData casts the context, so embedding requires a BaseActivity context.
				view.setData((BaseActivity) context);
				container.addView(view);
			}
		}
	}
}
