/*
 * Click handler that opens or closes the menu bar through its toggle method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onClick(View v) {
		this.menuBar.toggle();
	}
}
