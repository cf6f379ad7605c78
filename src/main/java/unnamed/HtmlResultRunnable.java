/*
 * Carries a failed LoadResult from HtmlLoadRunnable to the handler's thread, where it asks the
 * owner's WeiboDetailPageView to render the result with the view's activity.
 */
package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
    private HtmlLoadRunnable owner;
    private LoadResult result;

    HtmlResultRunnable(HtmlLoadRunnable owner, LoadResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.view.renderResult(WeiboDetailPageView.getActivity(owner.view), result);
    }
}
