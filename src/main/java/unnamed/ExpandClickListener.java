/*
 * Toggles the detail page's expandable view on click and does nothing while an ExpandAnimTask is
 * running. Expanding makes the view visible first, turns the arrow to 180 degrees and animates by
 * the view's height in steps of 15. Collapsing turns the arrow to 360 and uses steps of -22, so it
 * has no bounce.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        if (!WeShopDetailPageView.isAnimating(this.pageView)) {
            if (WeShopDetailPageView.isCollapsed(this.pageView)) {
                WeShopDetailPageView.getExpandView(this.pageView).setVisibility(
                        View.VISIBLE);
                // setRotation exists from API 11, so on older devices the arrow keeps its
                // rotation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(
                            180);
                }
                new ExpandAnimTask(pageView)
                        .execute(Math.abs(WeShopDetailPageView.getExpandView(
                                this.pageView).getHeight()), 15);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(this.pageView).setRotation(
                            360);
                }
                new ExpandAnimTask(pageView).execute(
                        Math.abs(WeShopDetailPageView.getExpandView(
                                this.pageView).getHeight()), -22);
            }
        }
    }
}
