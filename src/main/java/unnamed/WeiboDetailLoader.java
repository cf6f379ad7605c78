/*
 * Background Runnable that loads the next page of detail comments for the current tab and hands
 * the outcome to the UI. The fetched result is stored on the view. An unsuccessful result is
 * posted for rendering and the progress dialog is closed. Success posts the list updater, which
 * closes the dialog itself.
 */
package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

/**
 * 读取微博以及后面的评论数据
 */
public final class WeiboDetailLoader implements Runnable {
    /**
     * Package-visible so the posted updater and result poster can reach the view.
     */
    final WeiboDetailPageView view;

    public WeiboDetailLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // Only modes 1 and 2 fetch data; mode 1 uses tab one's query and mode 2 tab two's. Any
            // other mode checks whatever loadMoreResult already holds.
            switch (WeiboDetailPageView.getCurrentTab(this.view)) {
                case 1:
                    WeiboDetailPageView.setLoadMoreResult(this.view, ApiClient.getWeiboDetail(
                            WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView
                                    .getItemId(this.view), WeiboDetailPageView.getTabOneQuery(this.view),
                            false));
                    break;
                case 2:
                    WeiboDetailPageView.setLoadMoreResult(this.view, ApiClient.getWeiboDetail(
                            WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView
                                    .getItemId(this.view), WeiboDetailPageView.getTabTwoQuery(this.view),
                            false));
                    break;
            }
            // A null stored result throws here and, like any other failure, is only printed before
            // the dialog is closed.
            if (!WeiboDetailPageView.getLoadMoreResult(this.view).result.success) {
                WeiboDetailPageView.getHandler(this.view).post(
                        new WeiboDetailResultPoster(this, WeiboDetailPageView.getLoadMoreResult(this.view).result));
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailListUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        }
    }
}
