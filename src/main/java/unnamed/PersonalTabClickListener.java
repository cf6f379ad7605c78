/*
 * Keeps the tab index given at construction and, on click, asks the personal page view to select
 * that tab; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * One of the personal page's tabs: shows that tab.
 */
public final class PersonalTabClickListener implements View.OnClickListener {
	private WeShopPersonalCenterView view;
	private int index;

	public PersonalTabClickListener(WeShopPersonalCenterView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		view.selectTab(index);
	}
}
