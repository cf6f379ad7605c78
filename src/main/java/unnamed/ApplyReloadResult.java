/*
 * Updates the follow button and follower count from the user info that ReloadAfterReturnTask
 * stored on the view, and is posted through the view's UI handler after that reload. It reaches
 * the view through the task's listener.
 */
package unnamed;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

final class ApplyReloadResult
  implements Runnable
{
  private ReloadAfterReturnTask task;

  ApplyReloadResult(ReloadAfterReturnTask reloadTask)
  {
    this.task = reloadTask;
  }

  @Override
  public final void run()
  {
    // A followed user gets the followed label and the follow-icon animation. Otherwise the button
    // shows the follow label with "TA" appended and plays no animation.
    if (WeShopPersonalCenterView.getUserInfo(this.task.listener.view).isFollowed)
    {
      WeShopPersonalCenterView.getFollowButton(this.task.listener.view).setText(WeShopPersonalCenterView.getActivity(this.task.listener.view).getResources().getString(R.string.pc_followed));
      WeShopPersonalCenterView.getFollowIcon(this.task.listener.view).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.task.listener.view));
    }
    else
    {
      WeShopPersonalCenterView.getFollowButton(this.task.listener.view).setText(WeShopPersonalCenterView.getActivity(this.task.listener.view).getResources().getString(R.string.pc_follow) + "TA");
    }
    // The label is the followers string, a space, then the count; e.g. a count of 12 ends the text
    // with " 12".
    WeShopPersonalCenterView.getFollowerCountView(this.task.listener.view).setText(WeShopPersonalCenterView.getActivity(this.task.listener.view).getResources().getString(R.string.pc_followers) + " " + WeShopPersonalCenterView.getUserInfo(this.task.listener.view).followerCount);
  }
}
