/*
 * Fetches one page of nearby shops on a background thread and stores the result in the around
 * view. It sets the refreshing flag and requests ten shops for the selected city's id (0 when no
 * city is chosen), the current keyword and the current page. It then copies page info, posts the
 * new shops to be appended and calls onLoadFinished.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundLoadTask
    implements Runnable
{
    private WeShopAroundView aroundView;

    public AroundLoadTask(WeShopAroundView aroundView)
    {
        this.aroundView = aroundView;
    }

    @Override
    public final void run()
    {
        // Set before the request so AroundScrollListener will not start another page load while
        // this one runs.
        WeShopAroundView.setRefreshing(this.aroundView, true);
        try
        {
            if (WeShopAroundView.getSelectedCity(this.aroundView) != null)
            {
                WeShopAroundView.setLoadResult(this.aroundView, ApiClient.getShopList(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getSelectedCity(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getCurrentPage(this.aroundView), 10));
            }
            else
            {
                WeShopAroundView.setLoadResult(this.aroundView, ApiClient.getShopList(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getCurrentPage(this.aroundView),10));
            }
            
            if (WeShopAroundView.getLoadResult(this.aroundView).status.success)
            {
                // Page info is optional, as in AroundLoadFinishedTask.
                if (WeShopAroundView.getLoadResult(this.aroundView).pageInfo != null)
                {
                    WeShopAroundView.setCurrentPage(this.aroundView, WeShopAroundView.getLoadResult(this.aroundView).pageInfo.currentPage);

                    WeShopAroundView.setTotalPages(this.aroundView, WeShopAroundView.getLoadResult(this.aroundView).pageInfo.pageCount);
                }

                // Results are appended, not replaced, so callers clear the list before requesting
                // page 1. The list view reads the list, so they are appended on the UI thread,
                // before AroundLoadFinishedTask tells it.
                if ((WeShopAroundView.getLoadResult(this.aroundView) != null) && (WeShopAroundView.getLoadResult(this.aroundView).shops.size() > 0))
                {
                    final ShopListResult result = WeShopAroundView.getLoadResult(this.aroundView);
                    WeShopAroundView.getActivity(this.aroundView).handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Shops are added in the order the server returned them, after any
                            // already in the list; ten new shops after ten already shown become
                            // items 10 to 19.
                            int i = 0;
                            while (i < result.shops.size())
                            {
                                WeShopAroundView.getShops(AroundLoadTask.this.aroundView).add(result.shops.get(i));
                                i++;
                            }
                        }
                    });
                }
            }
            // Reached after both successful and failed statuses; only an exception skips it.
            WeShopAroundView.onLoadFinished(this.aroundView);
        }
        catch (Exception e)
        {
            // An exception is only printed, so the refreshing flag set above stays as it is.
            e.printStackTrace();
        }
    }
}
