/*
 * Click handler that switches the detail page to tab 2 through setTab; DetailTabOneClickListener
 * does the same for tab 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class DetailTabTwoClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public DetailTabTwoClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        pageView.setTab(2);
    }
}
