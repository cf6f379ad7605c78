/*
 * Applies a finished shop load to the around view. On success it copies page info, attaches an
 * AroundShopAdapter over the view's shop list the first time or refreshes the existing one, passes
 * the result info to the activity and clears the refreshing flag. On failure it shows the status
 * message as a load error.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundLoadFinishedTask implements Runnable
{
    private WeShopAroundView aroundView;

    public AroundLoadFinishedTask(WeShopAroundView aroundView)
    {
        this.aroundView = aroundView;
    }

    @Override
    public final void run()
    {
        ApiClient.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());

        if (WeShopAroundView.getLoadResult(this.aroundView).status.success)
        {
            // Page info is optional; without it the current and total page counts keep their old
            // values.
            if (WeShopAroundView.getLoadResult(this.aroundView).pageInfo != null)
            {
                WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getLoadResult(this.aroundView).pageInfo.currentPage);

                WeShopAroundView.setTotalPages(this.aroundView, WeShopAroundView.getLoadResult(this.aroundView).pageInfo.pageCount);
            }

            // The adapter is created once and wraps the shared shop list, so later pages only need
            // notifyDataSetChanged.
            if (WeShopAroundView.getAroundAdapter(this.aroundView) == null)
            {
                WeShopAroundView.setAroundAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getListView(this.aroundView)));

                WeShopAroundView.getListView(this.aroundView).setAdapter(WeShopAroundView.getAroundAdapter(this.aroundView));
            }
            else
            {
                WeShopAroundView.getAroundAdapter(this.aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(this.aroundView).handleResultInfo(WeShopAroundView.getLoadResult(this.aroundView).info);
            WeShopAroundView.setRefreshing(this.aroundView, false);
        }
        else
        {
            // This branch leaves the refreshing flag unchanged.
            WeShopAroundView.showLoadError(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getLoadResult(this.aroundView).status.message);
        }
    }
}
