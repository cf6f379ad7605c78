package unnamed;

import android.view.View;

/**
 * Opens a slide-menu row's action and closes the menu.
 */
final class ActionItemClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	private ActionItem item;

	ActionItemClickListener(MenuItemAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		adapter.menuBar.toggle();
		NavigationHelper.open(adapter.activity, item, null);
	}
}
