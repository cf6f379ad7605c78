package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * 关注微店个人中心的主人
 * 
 */
public final class FollowTask implements Runnable {
	/**
	 * 微店个人中心视图
	 */
	final WeShopPersonalCenterView view;

	/**
	 * 构造函数
	 * @param view 微店个人中心视图
	 */
	public FollowTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	/**
	 * 线程任务
	 * 通过ApiClient来获取数据
	 * 成功时将返回结果交给UI线程进行更新
	 */
	@Override
	public final void run() {
		try {
			// Blocking request on this thread. A missing user info or owner ends up in the
			// catch below.
			ApiResult response = ApiClient.followUser(
					WeShopPersonalCenterView.getActivity(this.view),
					WeShopPersonalCenterView.getUserInfo(this.view).owner.uid);
			// A failed status is dropped without a message. Only success posts an update through
			// the handler.
			if (response.status.success) {
				WeShopPersonalCenterView.getUiHandler(this.view).post(
						new FollowSuccessTask(this, response));
			}
		} catch (Exception e) {
			// Errors are only printed, and the view shows nothing.
			e.printStackTrace();
		}
	}
}
