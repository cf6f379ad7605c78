package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client3641196.MyApplication;
import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * Toggle for the detail section. When isCollapsed reports true, it shows the container, rotates the
 * arrow and starts ExpandAnimTask. Otherwise it opens action 230, but only for a logged-in user;
 * anyone else gets no response.
 */
public final class DetailPageToggleListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;

	public DetailPageToggleListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	public final void onClick(View view)
	{
		if (WeShopDetailPageView.isCollapsed(detailView))
		{
			WeShopDetailPageView.getExpandView(detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices keep the arrow unrotated.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getArrowView(detailView).setRotation(180F);
			}
			(new ExpandAnimTask(detailView)).execute(new Integer[] {
				Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(detailView).getHeight())), Integer.valueOf(15)
			});
		} else
		if (MyApplication.isLoggedIn)
		{
			// Adds the selected SKU and count to the buy action's param, e.g. "p" with SKU 5 and
			// count 2 gives "p&SkuID=5&BuyCount=2".
			String param = WeShopDetailPageView.getBuyAction(detailView).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(detailView) + "&BuyCount=" + WeShopDetailPageView.getQuantityView(detailView).getValue();
			ActionItem item = new ActionItem();
			item.actionType = 230;
			item.actionParam = param;
			NavigationHelper.open(WeShopDetailPageView.getActivity(detailView), item, null);
		}
	}
}
