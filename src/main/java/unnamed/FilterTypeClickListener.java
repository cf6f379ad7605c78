/*
 * Starts a MyOrderLoadTask from the detail page with action type 232 and parameter FilterType=3.
 * It passes 1 as the third argument and null for the rest.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class FilterTypeClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public FilterTypeClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) { 
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 232; 
    actionItem.actionParam = "FilterType=3";   
    new MyOrderLoadTask(
        WeShopDetailPageView.getActivity(view),
        actionItem,
        1,
        null, null, null).execute();
  } 
}
