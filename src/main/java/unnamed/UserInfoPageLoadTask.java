/*
 * Fetches the member centre's data off the UI thread, then on the UI thread either reports a
 * failure or presents the data. The constructor already shows a loading dialog, and onPostExecute
 * dismisses it before anything else. Mode 0 or 1 starts BaseActivity with the response, action and
 * inner item as extras. A negative mode builds a WeShopUserInfoView in place and adds it to the
 * given container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopUserInfoView;

/**
 * Loads the member centre's data, then opens it under "WsUserInfo" (mode 0, or 1 for a result
 * with 60234) or embeds a WeShopUserInfoView (negative mode).
 */
public final class UserInfoPageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public UserInfoPageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// Because it is shown here, the dialog appears as soon as the task is built, before
		// execute is called.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return ApiClient.fetchUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception becomes null, which onPostExecute reports as the generic load failure.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		UserInfoResponse info = (UserInfoResponse) result;
		dialog.dismiss();
		if (info == null) {
			NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
		} else if (!info.result.success) {
			// The LoadResult is passed along with its message, not only the text.
			NavigationHelper.showMessage((Activity) context, info.result.message, info.result);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("WsUserInfo", info);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			// FLAG_ACTIVITY_NO_HISTORY keeps the opened page off the back stack once the user
			// leaves it.
			if (!actionItem.keepHistory) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			if (mode == 0) {
				context.startActivity(intent);
			} else if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		} else {
			// Only this branch uses the container and layoutParams given to the constructor.
			WeShopUserInfoView view = new WeShopUserInfoView(context);
			view.setLayoutParams(layoutParams);
			view.bindData((BaseActivity) context, actionItem, info);
			container.addView(view);
		}
	}
}
