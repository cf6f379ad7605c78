/*
 * Passes the detail's share action to NavigationHelper.open with the page's activity and a null
 * third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;
  
  public ShareClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
     NavigationHelper.open(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetail(view).shareAction, null);
  }
}
