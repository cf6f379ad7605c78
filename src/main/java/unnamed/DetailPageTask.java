package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.PersonDetailPageView;
import cn.zhui.client3641196.view.WeiboDetailPageView;

/**
 * Opens a post's page (263) or a person's page (264). Both pages load themselves, so nothing is
 * fetched first: mode 0 starts BaseActivity with the item under "WeiboDetail" or "PersonDetail",
 * mode 1 starts it for result 60234, and a negative mode embeds the view.
 */
public final class DetailPageTask implements Runnable {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public DetailPageTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
	}

	@Override
	public final void run() {
		boolean post = actionItem.actionType == 263;
		if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra(post ? "WeiboDetail" : "PersonDetail", actionItem);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			if (!actionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else if (post) {
			WeiboDetailPageView view = new WeiboDetailPageView(context);
			view.setLayoutParams(layoutParams);
			view.bind((BaseActivity) context, actionItem);
			container.addView(view);
		} else {
			PersonDetailPageView view = new PersonDetailPageView(context);
			view.setLayoutParams(layoutParams);
			view.bind((BaseActivity) context, actionItem);
			container.addView(view);
		}
	}
}
