package unnamed;

import cn.zhui.client3641196.view.WeiboDetailPageView;

final class WeiboDetailResultPoster implements Runnable {
    private WeiboDetailLoader loader;
    private LoadResult result;

    WeiboDetailResultPoster(WeiboDetailLoader weiboDetailLoader, LoadResult loadResult) {
        this.loader = weiboDetailLoader;
        this.result = loadResult;
    }

    @Override
    public void run() {
        this.loader.view.renderResult(WeiboDetailPageView.getActivity(this.loader.view),
                this.result);
    }
}
