/*
 * Runnable that calls WeShopPersonalCenterView.refresh on the view given at construction, on
 * whatever thread runs it.
 */
package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * 刷新个人中心界面任务
 *
 */
public final class PersonalCenterRefreshTask implements Runnable {
	/**
	 * 微店个人中心视图
	 */
	private WeShopPersonalCenterView view;

	/**
	 * 构造函数
	 * @param view 微店个人中心视图
	 */
	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(this.view);
	}
}
