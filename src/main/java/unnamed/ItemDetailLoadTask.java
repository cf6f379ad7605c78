/*
 * Fetches an item's detail from the server on a background thread. Back on the UI thread, it
 * either opens a new screen with the result or adds a detail page view into the given container.
 * The constructor shows a loading dialog at once, doInBackground builds the request URL and parses
 * the reply, and onPostExecute branches on launchMode and then dismisses the dialog. A rejected
 * reply shows the server's message, and a null result shows the load-failed text.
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
import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ItemDetailLoadTask
  extends AsyncTask
{
  private ActionItem actionItem;
  private LayoutRelative container;
  private ItemDetail itemInfo;
  private LoadingDialog loadingDialog;
  /**
   * A negative value embeds the page in container. 0 starts the activity plainly, and 1 starts it
   * for a result with request code 60234. Any other positive value builds the intent but starts
   * nothing.
   */
  private int launchMode;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent launchIntent;
  private InnerItem innerItem;
  private Context context;

  @Override
  protected final Object doInBackground(Object[] params) 
  {
  	return loadDetail();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    ItemDetail detail = (ItemDetail)result;
    if (detail != null)
    {
      if (detail.status.success)
      {
        if (this.launchMode >= 0)
        {
          this.launchIntent = new Intent(this.context, BaseActivity.class);
          this.launchIntent.putExtra("WeShopItemInfo", detail);
          this.launchIntent.putExtra("ActionItem", this.actionItem);
          this.launchIntent.putExtra("ZID", this.actionItem.zid);
          this.launchIntent.putExtra("ActionID", this.actionItem.actionId);
          this.launchIntent.putExtra("SourceID", this.actionItem.sourceId);
          this.launchIntent.putExtra("ActionParam", this.actionItem.actionParam);
          this.launchIntent.putExtra("InnerItem", this.innerItem);
          // When the action item does not keep history, the started screen is kept out of the back
          // stack.
          if (!this.actionItem.keepHistory)
            this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.launchMode == 0)
          {
            this.context.startActivity(this.launchIntent);
          }
          else if (this.launchMode == 1)
          {
            ((Activity)this.context).startActivityForResult(this.launchIntent, 60234);
          }
        }
        else
        {
          WeShopDetailPageView detailPageView = new WeShopDetailPageView(this.context);
          detailPageView.setLayoutParams(this.layoutParams);
          detailPageView.bind((BaseActivity)this.context, this.actionItem, detail);
          this.container.addView(detailPageView);
        }
      }
      else
      {
        // The server answered but reported failure, so its own message and status are shown.
        NavigationHelper.showMessage((Activity)this.context, detail.status.message, detail.status);
      }
    }
    else
    	NavigationHelper.showMessage((Activity)this.context, this.context.getString(R.string.load_failed), null);
  	// Reached on every branch, so the dialog opened in the constructor closes whether loading
  	// worked or not.
  	loadingDialog.dismiss();
  	super.onPostExecute(detail);
  }
  
  public ItemDetailLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem,
      LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams) {
    this.context = context;
    this.actionItem = actionItem;
    this.launchMode = launchMode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    // Created and shown while the task is constructed, so construction happens on the UI thread
    // before execute.
    this.loadingDialog = LoadingDialog.create(this.context);
    loadingDialog.show();
  }
  
  private ItemDetail loadDetail() {
  	try {
			// The action item's actionParam forms the query string right after '?', and the common
			// parameters are appended directly after it.
			String url = AppConfig.getServerUrl(this.context, "") + "/weshop/item/WsItemDetails." + AppConfig.pageExtension + "?" + this.actionItem.actionParam + AppConfig.getCommonParams(this.context);
			this.itemInfo = new ItemDetail(HttpClient.request(this.context, url, 0, true, false));
		}
		catch (Exception e){
			// A network or parse failure is only logged. itemInfo keeps its previous value, which
			// is null for a new task, so onPostExecute shows the load-failed message.
			e.printStackTrace();
		}
  	return this.itemInfo;
  }
}
