package unnamed;

import android.view.View;

/**
 * Closes the menu and opens the action of its row of menu type 101.
 */
final class MenuItem101ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuItem101ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		openType(adapter, 101);
	}

	/** Closes the menu and opens the action of the adapter's first row of that menu type. */
	static void openType(MenuItemAdapter adapter, int type) {
		adapter.menuBar.toggle();
		for (int i = 0; i < adapter.getCount(); i++) {
			ActionItem item = (ActionItem) adapter.getItem(i);
			if (item.menuType == type) {
				NavigationHelper.open(adapter.activity, item, null);
				return;
			}
		}
	}
}
