/*
 * Switches the detail view to tab 0 on any click, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;

	public DetailTabClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	public final void onClick(View view)
	{
		detailView.setTab(0);
	}
}
