/*
 * Selects one logistics entry: it clears the flag on every item, marks the tapped item, redraws
 * the list with the view's selected index, and then queries that item on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener
{
	final WeShopLogisticView view;
	private List items;
	final ActionItem item;

	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item)
	{
		this.view = view;
		this.items = items;
		this.item = item;
	}

	public final void onClick(View v)
	{
		// Clearing every flag first leaves the tapped item as the only selected one, provided it
		// is in the list.
		for (int i = 0; i < items.size(); i++)
		{
			((ActionItem)items.get(i)).selected = false;
		}

		item.selected = true;
		view.updateItems(items, WeShopLogisticView.getSelectedIndex(view));
		(new Thread(new LogisticQueryRunnable(this))).start();
	}
}
