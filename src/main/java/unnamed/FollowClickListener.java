package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * The personal page's follow button: follows the page's owner unless already followed.
 */
public final class FollowClickListener implements View.OnClickListener {
	private WeShopPersonalCenterView view;

	public FollowClickListener(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (!WeShopPersonalCenterView.getUserInfo(view).isFollowed) {
			new Thread(new FollowTask(view)).start();
		}
	}
}
