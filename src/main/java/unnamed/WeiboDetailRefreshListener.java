package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements RefreshCallback {
    private WeiboDetailPageView view;

    public WeiboDetailRefreshListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        // Refresh hands the loader the HTML result already stored on the view.
        WeiboDetailPageView.getLoader(view).load(WeiboDetailPageView.getHtmlResult(view));
    }
}
