/*
 * Runnable that performs one shop search. It builds the WsSearchItems request from the view's
 * search parameters, category, tag, keyword and current page, sends it, and merges the returned
 * items into the home view's state. Paging and list-state fields on the view are updated here. The
 * loading dialog and adapter work are posted through the view's handler to the success, failure or
 * error task.
 */
package unnamed;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopShopHomeView;

import java.net.URLEncoder;

/**
 * 商店搜索
 */
public final class ShopSearchLoader implements Runnable {
    /**
     * Package-visible so the posted result tasks can reach the home view through this loader.
     */
    final WeShopShopHomeView homeView;
    private String keyword;
    private String tag;
    private long categoryId;

    public ShopSearchLoader(WeShopShopHomeView homeView, long categoryId, String tag,
            String keyword) {
        this.homeView = homeView;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        try {
            BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
            String searchParams = WeShopShopHomeView.getSearchParams(this.homeView).actionParam;
            int currentPage = WeShopShopHomeView.getCurrentPage(this.homeView);
            // Page size is fixed at 20, and the page number comes from the view at run time. A
            // null tag or keyword throws inside encode and ends in the error task.
            String url = AppConfig.getServerUrl(activity, "")
                    + "/weshop/shop/WsSearchItems."
                    + AppConfig.pageExtension
                    + "?"
                    + searchParams
                    + "&cid="
                    + this.categoryId
                    + "&tag="
                    + URLEncoder.encode(this.tag)
                    + "&keywords="
                    + URLEncoder.encode(this.keyword)
                    + "&CurrentPage="
                    + currentPage
                    + "&PageSize="
                    + "20"
                    + AppConfig.getCommonParams(activity);
            ShopSearchResponse shopSearchResponse = new ShopSearchResponse(HttpClient.request(
                    activity, url, 0, true, false));
            if (shopSearchResponse.status.success) {
                // Every successful page is appended to the view's shop list. During a refresh, the
                // displayed items are rebuilt from that whole list; otherwise only this page's
                // items become the view's items.
                WeShopShopHomeView.getShopList(this.homeView).addAll(shopSearchResponse.items);
                if (WeShopShopHomeView.isRefreshing(this.homeView)) {
                    WeShopShopHomeView.setItems(
                            this.homeView,
                            WeShopShopHomeView.toItems(this.homeView, WeShopShopHomeView.getShopList(this.homeView)));
                    WeShopShopHomeView.setRefreshing(this.homeView, false);
                } else {
                    WeShopShopHomeView.setItems(this.homeView,
                            WeShopShopHomeView.toItems(this.homeView, shopSearchResponse.items));
                }
                // Both counters come from the server's page info. For example, currentPage 3 with
                // pageCount 3 marks the list's last page, while page 2 of 3 leaves it open.
                WeShopShopHomeView.setCurrentPage(this.homeView, shopSearchResponse.pageInfo.currentPage);
                WeShopShopHomeView.setPageCount(this.homeView, shopSearchResponse.pageInfo.pageCount);
                if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView
                        .getPageCount(this.homeView)) {
                    WeShopShopHomeView.getListView(this.homeView).isLastPage = true;
                } else {
                    WeShopShopHomeView.getListView(this.homeView).isLastPage = false;
                }
                WeShopShopHomeView.setRefreshing(this.homeView, false);
                // The adapter update is handed to the view's handler instead of being done here.
                WeShopShopHomeView.getHandler(this.homeView).post(new ShopSearchSuccessTask(this));
            } else {
                WeShopShopHomeView.getHandler(this.homeView).post(
                        new ShopSearchFailureTask(this, shopSearchResponse));
            }
        } catch (Exception e) {
            // Any exception, including one from building the URL or sending the request, ends in
            // the error task, which only closes the loading dialog.
            WeShopShopHomeView.getHandler(this.homeView).post(new ShopSearchErrorTask(this));
            e.printStackTrace();
        }
    }
}
