/*
 * Opens the cart by starting a CartLoadTask for the detail page's activity, with action type 250,
 * no parameter and null extras; any exception while building or starting it is only logged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class CartOpenClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public CartOpenClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    try {
      ActionItem actionItem =  new ActionItem();
      actionItem.actionType = 250;
      new CartLoadTask(WeShopDetailPageView.getActivity(view), 
          actionItem,
          0,
          null, null, null).execute();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
