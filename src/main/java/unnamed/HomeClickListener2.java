/*
 * Returns to the main activity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
 * main instance, and FLAG_ACTIVITY_SINGLE_TOP lets that instance take the intent instead of being
 * recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;
import cn.zhui.client3641196.view.WeShopFinishView;

public final class HomeClickListener2 implements View.OnClickListener {
  private WeShopFinishView view;

  public HomeClickListener2(WeShopFinishView finishView) {
    this.view = finishView;
  }

  public final void onClick(View v) {
    Intent mainIntent = new Intent(WeShopFinishView.getActivity(view), main.class);
    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(view).startActivity(mainIntent);
    
  }
}
