package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.component.LayoutRelative;

/**
 * Opens a user's page for the action (the chat, type 240 with "&toUID="): NavigationHelper runs
 * the code's own loader, from a page for a result.
 */
public final class UserListLoadTask {
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;

	public UserListLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.innerItem = innerItem;
		this.container = container;
	}

	public final void execute() {
		NavigationHelper.open(context, actionItem, "", innerItem, container);
	}
}
