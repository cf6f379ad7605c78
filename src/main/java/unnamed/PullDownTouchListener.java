/*
 * Drives the pull-down header of the personal-center view from touch events, using the offset kept
 * by the view's pull tracker. While a move has a negative offset, the header's top margin follows
 * the drag. On release, a refresh starts if the offset is below -100, and DragSnapAnimTask then
 * animates the header back. Returning false means the touch is not consumed here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

public final class PullDownTouchListener
  implements View.OnTouchListener
{
  private WeShopPersonalCenterView view;

  public PullDownTouchListener(WeShopPersonalCenterView centerView)
  {
    this.view = centerView;
  }

  @Override
  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    // Releasing past an offset of -100 starts a refresh, otherwise the indicator is hidden.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      if (WeShopPersonalCenterView.getPullTracker(this.view).offset < -100)
        WeShopPersonalCenterView.startPullRefresh(this.view);
      else
        WeShopPersonalCenterView.getRefreshIndicator(this.view).setVisibility(View.GONE);
    }
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams();
    // Only upward-negative offsets move the header.
    if ((WeShopPersonalCenterView.getPullTracker(this.view).offset < 0) && (event.getAction() == MotionEvent.ACTION_MOVE))
    {
      // At offset 0 the top margin is -150dp; e.g. with 150dp = 300px and an offset of -200, the
      // margin is -(300 - 100) = -200px. Integer halving truncates, so an offset of -201 gives the
      // same result.
      if (WeShopPersonalCenterView.getPullTracker(this.view).offset < -100)
        WeShopPersonalCenterView.getRefreshIndicator(this.view).setVisibility(View.VISIBLE);
      // move the hidden header down by half the drag distance
      layoutParams.setMargins(0, -(DensityUtil.dip2px(WeShopPersonalCenterView.getActivity(this.view), 150.0F) + WeShopPersonalCenterView.getPullTracker(this.view).offset / 2), 0, 0);
      WeShopPersonalCenterView.getHeaderView(this.view).setLayoutParams(layoutParams);
    }
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
    {
      // The distance is 150dp minus the current margin's magnitude; e.g. 300px with a margin of
      // -200 gives 100, which is passed with -10 to DragSnapAnimTask.
      int distance = DensityUtil.dip2px(WeShopPersonalCenterView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams()).topMargin);
      new DragSnapAnimTask(this.view).execute(distance, -10);
    }
    return false;
  }
}
