/*
 * Opens a user list through a UserListLoadTask for the finish view's activity. It uses action type
 * 240 with the stored user id as the toUID parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener {
  private long userId;
  private WeShopFinishView view;

  public ToUserClickListener(WeShopFinishView finishView, long userId) {
    this.view = finishView;
    this.userId=userId;
  }

  public final void onClick(View v) { 
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 240; 
    // The parameter begins with '&', unlike the FilterType parameters built by the order
    // listeners.
    actionItem.actionParam = "&toUID="+userId;   
    UserListLoadTask userListLoadTask = new UserListLoadTask(
        WeShopFinishView.getActivity(view),
        actionItem,
        0,
        null, null, null);
    userListLoadTask.execute();
  }
}
