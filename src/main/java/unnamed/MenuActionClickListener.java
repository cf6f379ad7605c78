/*
 * Handles the refresh entry of the menu: on click, it calls the menu bar's refresh listener if one
 * is set, and with none the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	MenuActionClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (BaseMenuBar.getRefreshListener(this.adapter.menuBar) != null) {
			BaseMenuBar.getRefreshListener(this.adapter.menuBar).refresh();
		}
	}
}
