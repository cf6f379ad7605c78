/*
 * Starts a MyOrderLoadTask for the finish view's activity with action type 232 and parameter
 * FilterType=0. It passes 1 as the third argument and null for the remaining ones.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopFinishView;

public final class FilterOnClickListener implements View.OnClickListener {
  private WeShopFinishView view;

  public FilterOnClickListener(WeShopFinishView finishView) {
    this.view = finishView;
  }

  public final void onClick(View v) { 
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 232; 
    actionItem.actionParam = "FilterType=0";   
    MyOrderLoadTask myOrderLoadTask = new MyOrderLoadTask(
        WeShopFinishView.getActivity(view),
        actionItem,
        1,
        null, null, null);
    myOrderLoadTask.execute();
    
  }
}
