/*
 * Watches scrolling of the around shop list. While the adapter reports a scroll state above 0, it
 * hides the search cursor and restores the hint for an empty field. When the list reaches its end,
 * it requests the next page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollStateListener {
    private WeShopAroundView aroundView;

    public AroundScrollListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        ApiClient.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getAroundAdapter(this.aroundView).getScrollState());

        if (WeShopAroundView.getAroundAdapter(this.aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
                WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
                WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.VISIBLE);
            }
        }
        // Load the next page once the last item becomes visible
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopAroundView.getLastRequestedIndex(this.aroundView))) {
            // Remembering the first visible index stops the same end position from firing twice;
            // with 20 items and rows 14 to 19 shown, 14 + 6 == 20 triggers once, and later calls
            // at 14 are ignored.
            WeShopAroundView.setLastRequestedIndex(this.aroundView, firstVisibleItem);

            // A load starts only while pages remain and none is running.
            if ((WeShopAroundView.getCurrentPage(this.aroundView) < WeShopAroundView.getTotalPages(this.aroundView)) && (!WeShopAroundView.isRefreshing(this.aroundView))) {
                WeShopAroundView.setRefreshing(this.aroundView, false);

                WeShopAroundView.prepareLoad(this.aroundView);

                new Thread(WeShopAroundView.getSearchRunnable(this.aroundView)).start();
            }
        }
    }

}
