package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.component.LayoutRelative;
import cn.zhui.client3641196.view.WeShopMessageHistroyListView;
import cn.zhui.client3641196.view.WeShopMessageLastListView;

/**
 * Opens the conversations list (241) or a chat (240). Both pages load their own rows, so nothing
 * is fetched first: mode 0 starts BaseActivity with the item under "MessageLastList" or
 * "MessageHistory", mode 1 starts it for result 60234, and a negative mode embeds the view.
 */
public final class MessagePageTask implements Runnable {
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public MessagePageTask(Context context, ActionItem ai, int mode, InnerItem ii, LayoutRelative c, RelativeLayout.LayoutParams p) {
		this.context = context;
		this.actionItem = ai;
		this.mode = mode;
		this.innerItem = ii;
		this.container = c;
		this.layoutParams = p;
	}

	@Override
	public final void run() {
		boolean list = actionItem.actionType == 241;
		if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra(list ? "MessageLastList" : "MessageHistory", actionItem);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			if (!actionItem.keepHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		} else if (list) {
			WeShopMessageLastListView view = new WeShopMessageLastListView(context);
			view.setLayoutParams(layoutParams);
			view.setData((BaseActivity) context);
			container.addView(view);
		} else {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(context);
			view.setLayoutParams(layoutParams);
			view.setData((BaseActivity) context, actionItem);
			container.addView(view);
		}
	}
}
