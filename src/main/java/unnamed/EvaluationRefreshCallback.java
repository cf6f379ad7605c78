/*
 * Refresh callback that redraws the evaluation page from the evaluation info the page already
 * holds, passing that getter's result back into showEvaluationInfo.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements RefreshCallback {
    private WeShopEvaluationView pageView;

    public EvaluationRefreshCallback(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void refresh() {
        WeShopEvaluationView.showEvaluationInfo(this.pageView, WeShopEvaluationView.getEvaluationInfo(this.pageView));
    }
}
