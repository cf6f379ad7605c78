package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements RefreshCallback {
    private WeiboDetailPageView view;

    public WeiboDetailRefreshListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        // Refresh applies the HTML result already stored on the view again.
        WeiboDetailPageView.applyLoaderResult(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getHtmlResult(view).pageInfo.title);
    }
}
