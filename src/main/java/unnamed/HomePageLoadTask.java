/*
 * Loads page data for a request on a background thread while a loading dialog shows, then acts on
 * the result by mode. Mode 0 starts BaseActivity with the page and request as extras, mode 1
 * starts it for a result with code 60234, and a negative mode adds a personal-center view bound to
 * the page into the given layout. A failed status shows the server's message, a null result the
 * general load-failure one, and the dialog is dismissed on every path of onPostExecute.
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
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask
{
	private Intent intent;
	private Context context;
	
	private ActionItem request;
	/**
	 * Written on the worker thread by fetchPage and read in onPostExecute, which AsyncTask runs
	 * after doInBackground returns.
	 */
	private PageResponse result;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private int mode;

	protected final Object doInBackground(Object params[])
	{
		return fetchPage();
	}

	protected final void onPostExecute(Object page)
	{
		// Reads the field set by fetchPage; page is the same object, since doInBackground
		// returns that field.
		if (result != null)
		{
			if (result.status.success)
			{
				// A mode of 2 or more builds the intent but starts no activity, since only 0 and 1
				// are handled below.
				if (mode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", result);
					intent.putExtra("ActionItem", request);
					intent.putExtra("ZID", request.zid);
					intent.putExtra("ActionID", request.actionId);
					intent.putExtra("SourceID", request.sourceId);
					intent.putExtra("ActionParam", request.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!request.keepHistory)
					{
						// The page stays out of history unless the request asks to keep it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0)
					{
						context.startActivity(intent);
					} else
					if (mode == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else
				{
					// The inline path casts the context to BaseActivity, and mode 1 casts it to
					// Activity, so those modes need such a context.
					WeShopPersonalCenterView personalView = new WeShopPersonalCenterView(context);
					personalView.setLayoutParams(layoutParams);
					personalView.bindData((BaseActivity)context, request, result);
					layout.addView(personalView);
				}
			} else
			{
				NavigationHelper.showMessage((Activity)context, result.status.message, result.status);
			}
		} else
		{
			// A null result means getPageData threw in fetchPage and result kept its null value.
			NavigationHelper.showMessage((Activity)context, context.getString(R.string.load_failed), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(page);
	}

	public HomePageLoadTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog is shown from construction until onPostExecute, covering the whole load.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private PageResponse fetchPage()
	{
		try
		{
			result = ApiClient.getPageData(context, request.actionParam, 1, 20);			
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			// After an exception result is not assigned, so it stays null and onPostExecute takes
			// the load-failure branch.
			progressDialog.dismiss();
		}
		return result;
	}
}
