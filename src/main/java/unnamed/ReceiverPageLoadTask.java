/*
 * The constructor shows a loading dialog at once. doInBackground runs off the UI thread, fetches
 * the city list or the receiver list and builds an Intent for BaseActivity, recording the reply's
 * status in a field. onPostExecute runs afterwards: it closes the dialog, reports a failed status
 * or a null result, and otherwise starts or embeds the page. The status field is written in the
 * first phase and read in the second.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopReceiverAddressAddView;
import cn.zhui.client3641196.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3641196.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3641196.view.WeShopSelectCityView;

/**
 * Opens a receiver-address page from an action: 210 the address list, 211 the add form, 213 the
 * modify form and 200004 the detail of the receiver the action's sourceId names, 200005 the city
 * picker's first level. It loads what the page shows, then starts BaseActivity with it (mode 0),
 * for a result (mode 1), or embeds the page (mode -1).
 */
public final class ReceiverPageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * A negative mode embeds the page in container; 0 starts it; any positive value starts it for
	 * a result.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	/**
	 * Stays null when a request throws, and for type 211, which loads nothing.
	 */
	private LoadResult status;

	public ReceiverPageLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		// Shown before execute is called; onPostExecute dismisses it on every path.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		Intent intent = new Intent(context, BaseActivity.class);
		try {
			int type = actionItem.actionType;
			if (type == 200005) {
				CityListResponse cities = ApiClient.getCityList(context, 1);
				status = cities.status;
				intent.putExtra("cityListInfo", cities).putExtra("level", 0);
			} else if (type == 210) {
				ApiResult receivers = ApiClient.getReceiverAddresses(context);
				status = receivers.status;
				intent.putExtra("ReceiverInfo", receivers);
			} else if (type != 211) {
				ApiResult receivers = ApiClient.getReceiverAddresses(context);
				status = receivers.status;
				for (Object receiver : receivers.items) {
					if (String.valueOf(((ReceiverInfo) receiver).id).equals(actionItem.sourceId)) {
						intent.putExtra("ReceiverInfo", (ReceiverInfo) receiver);
					}
				}
				// No match gives null, which onPostExecute reports as a load failure unless the
				// status itself failed.
				if (!intent.hasExtra("ReceiverInfo")) {
					return null;
				}
			}
			// 211 gets IsModify false and 213 gets true; both get IsFirst false.
			if (type == 211 || type == 213) {
				intent.putExtra("IsModify", type == 213).putExtra("IsFirst", false);
			}
			return intent;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		Intent intent = (Intent) result;
		// A failed status is checked before the intent, so the server's message wins even when an
		// intent was built.
		if (status != null && !status.success) {
			NavigationHelper.showMessage((Activity) context, status.message, status);
		} else if (intent == null) {
			NavigationHelper.showMessage((Activity) context, context.getString(R.string.load_failed), null);
		} else if (mode >= 0) {
			// Only a started page gets ActionItem and InnerItem; an embedded page is built from
			// the extras by createPage.
			intent.putExtra("ActionItem", actionItem).putExtra("InnerItem", innerItem);
			// Any positive mode starts the page for a result with request code 60234.
			if (mode == 0) {
				context.startActivity(intent);
			} else {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		} else {
			// Embedding casts context to BaseActivity, so a negative mode needs the task built
			// with one.
			container.addView(createPage((BaseActivity) context, intent), layoutParams);
		}
	}

	/** The page for the extras, as BaseActivity builds it. */
	private View createPage(BaseActivity activity, Intent intent) {
		// 211 and 213 fall to the default form; 211 has no ReceiverInfo extra, so the form gets
		// null and IsModify false.
		switch (actionItem.actionType) {
		case 210:
			WeShopReceiverAddressMgtView list = new WeShopReceiverAddressMgtView(activity);
			list.setData(activity, (ApiResult) intent.getSerializableExtra("ReceiverInfo"));
			return list;
		case 200004:
			WeShopReceiverAddressDetailView detail = new WeShopReceiverAddressDetailView(activity);
			detail.setData(activity, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			return detail;
		case 200005:
			WeShopSelectCityView picker = new WeShopSelectCityView(activity);
			picker.setData(activity, (CityListResponse) intent.getSerializableExtra("cityListInfo"), 0, null);
			return picker;
		default:
			WeShopReceiverAddressAddView form = new WeShopReceiverAddressAddView(activity);
			form.setData(activity, intent.getBooleanExtra("IsModify", false), (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"), false);
			return form;
		}
	}
}
