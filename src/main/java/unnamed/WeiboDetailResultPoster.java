/*
 * Posted by the detail loader when a request reports failure; it passes the failed result to the
 * view's renderResult along with the view's activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable {
    private WeiboDetailLoader loader;
    private LoadResult result;

    WeiboDetailResultPoster(WeiboDetailLoader loader, LoadResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public void run() {
        this.loader.view.renderResult(WeiboDetailPageView.getActivity(this.loader.view),
                this.result);
    }
}
