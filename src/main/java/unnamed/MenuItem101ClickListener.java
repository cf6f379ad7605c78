package unnamed;

import android.view.View;

/**
 * Closes the menu and opens its item of type 101.
 */
final class MenuItem101ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuItem101ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.menuBar.toggle();
		for (int i = 0; i < adapter.getCount(); i++) {
			ActionItem item = (ActionItem) adapter.getItem(i);
			if (item.actionType == 101) {
				NavigationHelper.open(adapter.activity, item, null);
				return;
			}
		}
	}
}
