/*
 * Loads page 1 of the friend updates, 20 items, in the background, then either opens a screen for
 * the list or inlines it. The loading dialog is shown from the constructor onward and dismissed in
 * onPostExecute. Mode 0 starts BaseActivity, and mode 1 starts it for a result with request code
 * 60234. Any negative mode adds a WeShopFriendDynamicView to the given container instead, and only
 * this case reads the container and layout parameters.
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
import cn.zhui.client3641196.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
	private Context context;
	private LoadingDialog progressDialog;
	private FriendDynamicResult result;
	private int mode = -1;
	private ActionItem actionItem;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object[] args) {
		return fetchDynamicList();
	}

	public FriendDynamicLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(this.context);
		progressDialog.show();
	}

	/**
	 * 下载列表
	 */
	private FriendDynamicResult fetchDynamicList() {
		// On an exception the dialog is dismissed here and the field stays null, so onPostExecute
		// shows the generic error_top message. onPostExecute reads this field, not its argument.
		try {
			result = ApiClient.getFriendDynamicList(this.context, 1, 20);//加载第一页
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.mode >= 0) {
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("FriendDynamicList", this.result);//保存完成列表
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);//保存信息
					// Without keepHistory the opened screen is flagged no-history, so it leaves no
					// back-stack entry once the user navigates away.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.mode == 0) {
						this.context.startActivity(intent);//转到朋友动态
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopFriendDynamicView view = new WeShopFriendDynamicView(this.context);
					view.setLayoutParams(layoutParams);
					view.bindData(((BaseActivity) this.context), this.result);
					this.container.addView(view);
				}
			} else {
				// A failed status shows the server's message through NavigationHelper; both
				// message paths cast the context to Activity.
				NavigationHelper.showMessage((Activity) this.context, this.result.status.message, this.result.status);
			}
		} else {
			NavigationHelper.showMessage((Activity) this.context, this.context.getString(R.string.error_top), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
