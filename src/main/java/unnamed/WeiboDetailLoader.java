package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

/**
 * 读取微博以及后面的评论数据
 */
public final class WeiboDetailLoader implements Runnable {
    final WeiboDetailPageView view;

    public WeiboDetailLoader(WeiboDetailPageView pageView) {
        this.view = pageView;
    }

    @Override
    public void run() {
        try {
            // Only modes 1 and 2 fetch data; mode 1 uses type A and mode 2 type B. Any other mode
            // checks whatever the holder already has.
            switch (WeiboDetailPageView.getCurrentTab(this.view)) {
                case 1:
                    WeiboDetailPageView.setLoadHolder(this.view, ApiClient.getWeiboDetail(
                            WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView
                                    .getItemId(this.view), WeiboDetailPageView.getTypeA(this.view),
                            false));
                    break;
                case 2:
                    WeiboDetailPageView.setLoadHolder(this.view, ApiClient.getWeiboDetail(
                            WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView
                                    .getItemId(this.view), WeiboDetailPageView.getTypeB(this.view),
                            false));
                    break;
            }
            // On failure the result is rendered and the dialog closed here. On success the list
            // updater closes the dialog instead.
            if (!WeiboDetailPageView.getLoadHolder(this.view).result.success) {
                LoadResult loadResult = WeiboDetailPageView.getLoadHolder(this.view).result;
                WeiboDetailPageView.getHandler(this.view).post(
                        new WeiboDetailResultPoster(this, loadResult));
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailListUpdater(this));
            }
        } catch (Exception e) {
            // Exceptions are logged and the dialog closed, with no message shown.
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.view).dismiss();
        }
    }
}
