package unnamed;

import android.view.View;

/**
 * Closes the menu and opens the action of its row of menu type 105.
 */
final class MenuItem105ClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuItem105ClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		MenuItem101ClickListener.openType(adapter, 105);
	}
}
