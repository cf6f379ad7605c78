package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopCommentListView;

/**
 * Opens a shop's (222) or an item's (221) comments. The list loads its own pages, so nothing is
 * fetched first: mode 0 starts BaseActivity with the item under "CommentList", mode 1 starts it for
 * result 60234, and a negative mode embeds the view.
 */
public final class CommentListOpenTask implements Runnable {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public CommentListOpenTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
	}

	@Override
	public final void run() {
		if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("CommentList", actionItem);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			if (!actionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else {
			WeShopCommentListView view = new WeShopCommentListView(context);
			view.setLayoutParams(layoutParams);
			view.bind((BaseActivity) context, actionItem);
			container.addView(view);
		}
	}
}
