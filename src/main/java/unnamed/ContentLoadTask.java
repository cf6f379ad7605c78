/*
 * Opens the action's page once the background step ends. Only 16003 fetches anything and shows the
 * loading dialog; every other type gets null data and no article. onPostExecute then picks the
 * target from the action type and mode: an activity of its own, BaseActivity (started plainly or
 * for a result), or a view built by createView and added to the given container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.HtmlModeActivity;
import cn.zhui.client3641196.MediaPlayerActivity;
import cn.zhui.client3641196.PhoneGap;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.CListFullView;
import cn.zhui.client3641196.view.CListGridImgTxtView;
import cn.zhui.client3641196.view.CShakeView;
import cn.zhui.client3641196.view.ContentShowView;

/**
 * Opens the content pages: 16001 a content list, 16002 a picture grid, 16003 one article (fetched
 * here first), 16004 the shake page, each in BaseActivity under "ContentPage" (mode 0 or 1) or
 * embedded (mode -1); 16005 the web shell, 16006 the HTML mode and 16007 the media player start
 * their activity with the action's url.
 */
public final class ContentLoadTask extends AsyncTask<Object, Object, ContentListResult> {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private LoadingDialog dialog;

	public ContentLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		dialog = LoadingDialog.create(context);
		if (item.actionType == 16003) {
			dialog.show();
		}
	}

	protected ContentListResult doInBackground(Object... args) {
		try {
			// Only an article fetch can fail; other types skip the network and pass null on.
			return item.actionType == 16003 ? ApiClient.getContent(context, item) : null;
		} catch (Exception e) {
			ApiClient.logError("ContentLoadTask", "load failed", e);
			return null;
		}
	}

	protected void onPostExecute(ContentListResult data) {
		dialog.dismiss();
		// A failed article fetch stops here. With null data (an exception) it shows the generic
		// load-failed text, otherwise the server's status message.
		if (item.actionType == 16003 && (data == null || !data.result.success)) {
			NavigationHelper.showMessage((Activity) context, data == null ? context.getString(R.string.load_failed) : data.result.message, null);
			return;
		}
		// Only a 16003 result reaches this point with data, so the article is taken as the first
		// feed row; other types carry a null article.
		FeedItem content = data == null ? null : (FeedItem) data.feedItems.get(0);
		// Checked before mode, so these types start their own activity even when mode is -1. 16005
		// maps to PhoneGap and 16006 to HtmlModeActivity; every higher type falls through to the
		// media player.
		if (item.actionType >= 16005) {
			Class page = item.actionType == 16005 ? PhoneGap.class : item.actionType == 16006 ? HtmlModeActivity.class : MediaPlayerActivity.class;
			context.startActivity(new Intent(context, page).putExtra("url", item.url).putExtra("ActionItem", item));
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ContentPage", item);
			intent.putExtra("ContentItem", content);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			// Unless the action keeps history, the page leaves no back-stack entry once the user
			// moves on.
			if (!item.keepHistory) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			// Mode 0 starts plainly. Any other non-negative mode uses request code 60234 and needs
			// the context to be an Activity.
			if (mode == 0) {
				context.startActivity(intent);
			} else {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		} else {
			// Mode -1 embeds the page, for example 16002 becomes a CListGridImgTxtView added with
			// the given params; the context must be a BaseActivity.
			container.addView(createView((BaseActivity) context, item, content), params);
		}
	}

	/** The view of a content page: its type's view for the action (and the fetched article). */
	public static View createView(BaseActivity activity, ActionItem item, FeedItem content) {
		switch (item.actionType) {
		case 16002:
			return new CListGridImgTxtView(activity, item);
		case 16003:
			return new ContentShowView(activity, content);
		case 16004:
			return new CShakeView(activity, item);
		// Covers 16001 and any type not listed above.
		default:
			return new CListFullView(activity, item);
		}
	}
}
