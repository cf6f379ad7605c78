/*
 * Loads a shop's home data in the background, then opens it in a new BaseActivity or embeds it
 * into a given container. The constructor shows a loading dialog at once. doInBackground calls
 * loadShopHome, which requests the shop index URL built from the action's parameters and keeps the
 * parsed ShopHomeResult in result. onPostExecute then acts on a successful result, shows the
 * server's message on a failed status or a generic error when there is no result, and dismisses
 * the dialog.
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
import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class ShopHomeTask extends AsyncTask 
{

	private Context context;
	
	private LoadingDialog loadingDialog;
	
	private ShopHomeResult result;
	
	private ActionItem actionItem;
	
	/**
	 * 0 calls startActivity and 1 calls startActivityForResult with 60234. Other non-negative
	 * values build the intent but start nothing, and negative values embed the view into
	 * container.
	 */
	private int launchMode;
	
	private InnerItem innerItem;
	
	private Intent intent;
	
	private LayoutRelative container;
	
	private RelativeLayout.LayoutParams layoutParams;
	
	@Override
	protected final Object doInBackground(Object[] params) {

		return this.loadShopHome();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		
		// loadShopHome returns this.result, so this parameter and the field are the same object.
		// Null means the request threw before a response was parsed, so a generic error is shown.
		if (this.result != null) 
		{
			if (this.result.status.success) 
			{
				// A negative launch mode embeds the shop home view into the container instead of starting an activity
				if (this.launchMode >= 0) 
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ShopHomeIndex", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the shop screen out of
					// the back stack once the user leaves it.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.launchMode == 0) {
						this.context.startActivity(this.intent);
					}
					else if (this.launchMode == 1)
					{
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{
					// Embedding casts context to BaseActivity and uses container and layoutParams,
					// so these must be set for a negative launch mode.
					final WeShopShopHomeView view = new WeShopShopHomeView(context);
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity)this.context, this.actionItem, this.result);
					this.container.addView(view);
				}
			}
			else 
			{
				// Both message paths cast context to Activity, so the task needs an Activity
				// context.
				NavigationHelper.showMessage((Activity)this.context, this.result.status.message, this.result.status);
			}
		}
		else
		{
			NavigationHelper.showMessage((Activity)this.context, this.context.getString(R.string.unknown_error), null);
		}
		
		// Runs on every path. After an exception, loadShopHome has already dismissed the dialog
		// once.
		this.loadingDialog.dismiss();

		super.onPostExecute(result);
	}
	
	public ShopHomeTask(final Context context, final ActionItem actionItem, final int launchMode, final InnerItem innerItem,final LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		// The dialog appears as soon as the task is constructed, before execute is called.
		this.loadingDialog = LoadingDialog.create(this.context);
		this.loadingDialog.show();
	}

	private ShopHomeResult loadShopHome()
	{
		try 
		{
			String url = AppConfig.getServerUrl(this.context,"") + ( "/weshop/shop/wsindex." + AppConfig.pageExtension + "?" ) + this.actionItem.actionParam + AppConfig.getCommonParams(this.context);
			
			// When the request or the parsing throws, result stays null, which leads onPostExecute
			// to the generic error.
			this.result = new ShopHomeResult(HttpClient.request(this.context, url, 0, true, false));
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			this.loadingDialog.dismiss();
		}
		
		return this.result;
	}
}
