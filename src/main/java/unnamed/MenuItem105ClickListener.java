package unnamed;

import android.view.View;

/**
 * Closes the menu and opens its item of type 105.
 */
final class MenuItem105ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuItem105ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.menuBar.toggle();
		for (int i = 0; i < adapter.getCount(); i++) {
			ActionItem item = (ActionItem) adapter.getItem(i);
			if (item.actionType == 105) {
				NavigationHelper.open(adapter.activity, item, null);
				return;
			}
		}
	}
}
