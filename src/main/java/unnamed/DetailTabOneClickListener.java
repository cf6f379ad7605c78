/*
 * Click handler that switches the detail page to tab 1 through setTab; DetailTabTwoClickListener
 * does the same for tab 2.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class DetailTabOneClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public DetailTabOneClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        pageView.setTab(1);
    }
}
