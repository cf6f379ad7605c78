/*
 * Loads a module page for an action item off the UI thread and then shows it. The constructor
 * creates and shows a loading dialog, so create the task on the UI thread. doInBackground fetches
 * the page into a field. onPostExecute then starts the page activity, embeds a page view in the
 * container, or shows a message, and it dismisses the dialog in every case.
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
import cn.zhui.client3641196.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private ModulePage page;
	private Intent intent;
	private String urlSuffix;

	public ModulePageLoadTask(Context context, ActionItem actionItem,
			String urlSuffix, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.urlSuffix = urlSuffix;
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The page is also kept in a field, and onPostExecute reads that field rather than its
		// argument.
		return load();
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null page means the fetch threw. A page with an unsuccessful result shows its own
		// message instead.
		if (this.page != null) {
			if (this.page.result.success) {
				// mode 0 starts the page, 1 starts it for a result, a negative mode embeds it in the container
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.page);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						// FLAG_ACTIVITY_NO_HISTORY is applied only when the item does not keep history.
						// setFlags replaces any flags set earlier.
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 1 casts the context to Activity. A mode above 1 builds the intent but
					// starts nothing.
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {
					ModulePageView pageView = new ModulePageView(this.context);
					pageView.setLayoutParams(this.layoutParams);
					// Embedding casts the context to BaseActivity, so negative modes need that
					// activity as the context.
					pageView.bind((BaseActivity) this.context, this.actionItem, this.page);
					this.container.addView(pageView);
				}
			} else {
				NavigationHelper.showMessage((Activity) this.context, this.page.result.message,
						this.page.result);
			}
		} else {
			NavigationHelper.showMessage((Activity) this.context,
					this.context.getString(R.string.load_failed), null);
		}
		this.loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	private ModulePage load() {
		try {
			// The parameter string is the item's action param with the suffix appended, e.g. "a=1"
			// plus "&p=2" gives "a=1&p=2". Any exception is printed and leaves the page null.
			this.page = ApiClient.loadModulePage(this.context, this.actionItem.requestUrl,
					this.actionItem.actionParam + this.urlSuffix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.page;
	}
}
