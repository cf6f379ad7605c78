package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class CartToggleClickListener implements View.OnClickListener {      
  final WeShopDetailPageView pageView;

  public CartToggleClickListener(WeShopDetailPageView pageView) {
    this.pageView = pageView;
  }

  public final void onClick(View v) {
    // If the collapsed flag is set, the panel is shown and ExpandAnimTask starts from its current
    // height with 15. Otherwise the cart add runs on a worker thread behind the loading dialog.
    if (WeShopDetailPageView.isCollapsed(pageView)) {
      WeShopDetailPageView.getExpandView(pageView).setVisibility(View.VISIBLE);
      // setRotation exists only from API 11, so older devices keep the arrow unflipped.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        WeShopDetailPageView.getArrowView(pageView).setRotation(180);
      }
      ExpandAnimTask expandTask =
          new ExpandAnimTask(pageView);
      Integer[] params = new Integer[2];
      params[0] =
          Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(pageView).getHeight()));
      params[1] = Integer.valueOf(15);
      expandTask.execute(params);
    } else {
      WeShopDetailPageView.getLoadingDialog(pageView).show();
      new Thread(new CartAddRunnable(this)).start();
    }
  }
}
