/*
 * Loads one shop location's detail from the server off the UI thread, then either opens it in a
 * new BaseActivity or adds a detail view to a given container. The constructor shows a loading
 * dialog at once. doInBackground builds the request URL from shopLocId and parses the reply.
 * onPostExecute then runs on the UI thread, picks the display path from mode and dismisses the
 * dialog. Mode 0 starts the activity, mode 1 starts it for result, and a negative mode embeds the
 * view; any other positive mode builds the intent but starts nothing.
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
import cn.zhui.client3641196.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask
{
	private ActionItem actionItem;
	private Context context;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Held as a field so fetchShopDetail can return it after its try block; it is set only when
	 * the request completes and parses.
	 */
	private AroundShopDetailResult detailResult;
	private LoadingDialog progressDialog;
	private int shopLocId;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params)
	{

		return fetchShopDetail();
	}

	@Override
	protected final void onPostExecute(Object shopDetail)
	{
		AroundShopDetailResult result = (AroundShopDetailResult) shopDetail;
		// A null result covers both the no-network branch and an exception in fetchShopDetail, and
		// each of them leads to the load-fail message here.
		if (result == null || result.detail == null) {
			NavigationHelper.showMessage((Activity) context, context.getString(R.string.we_shop_load_fail), null);
		} else {
			// A negative mode shows the detail inside the container instead of opening a new screen
			if (mode >= 0)
			{
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + actionItem.actionType);
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + result);
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", result.detail);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepHistory the opened screen gets FLAG_ACTIVITY_NO_HISTORY, so it is
				// not kept in the back stack once the user leaves it.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				if (mode == 0) {
					context.startActivity(intent);
				} else if (mode == 1) {
					((Activity) context).startActivityForResult(intent, 60234);
				}
			} else {
				WeShopAroundDetailView detailView = new WeShopAroundDetailView(context);
				detailView.setLayoutParams(layoutParams);
				detailView.setShopDetail((BaseActivity)context, result.detail);
				container.addView(detailView);
			}
		}
		// Dismissed on every path, success or failure, because the constructor showed the dialog
		// before the task ran.
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public AroundShopDetailTask(Context context, ActionItem actionItem,
			int mode, int shopLocId, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// Shown in the constructor, so the dialog is up before execute is called and stays up
		// until onPostExecute.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
		this.actionItem = actionItem;
		this.context = context;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shopLocId = shopLocId;
	}

	private AroundShopDetailResult fetchShopDetail() {
		try {
			// With no network no request is made and detailResult keeps its earlier value, which
			// is null for a fresh task.
			if (DensityUtil.isNetworkAvailable(context)) {
				// Example: for shopLocId 42 the URL is the server URL, then
				// /weshop/shoploc/wslocdetails., the page extension, ?locId=42, and last the
				// common parameters from AppConfig.
				String url = AppConfig.getServerUrl(context, "") + "/weshop/shoploc/wslocdetails." + AppConfig.pageExtension
						+ "?locId=" + shopLocId + AppConfig.getCommonParams(context);
				detailResult = new AroundShopDetailResult(HttpClient.request(context, url, 0, true, false));
			} else
				NavigationHelper.showMessage((Activity) this.context, context.getString(R.string.network_unavailable),null);

		} catch (Exception e) {
			// A failure is only logged here; the method still returns detailResult, which is null
			// if the request never completed.
			e.printStackTrace();
			progressDialog.dismiss();
		}
		return detailResult;
	}
}
