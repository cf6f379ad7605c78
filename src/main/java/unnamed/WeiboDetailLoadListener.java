/*
 * Answers a load callback by passing the view's own loader back to the view to apply.
 */
package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

public final class WeiboDetailLoadListener implements LoadCallback {
    private WeiboDetailPageView view;

    public WeiboDetailLoadListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad() {
        WeiboDetailPageView.applyLoader(view, WeiboDetailPageView.getLoader(view));
    }
}
