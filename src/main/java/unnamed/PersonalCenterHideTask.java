package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * 隐藏微店个人中心的加载视图
 */
public final class PersonalCenterHideTask implements Runnable {
	/**
	 * 微店个人中心视图
	 */
	private WeShopPersonalCenterView view;
	
	/**
	 * 构造函数
	 * @param view 微店个人中心视图
	 */
	public PersonalCenterHideTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	/**
	 * 线程任务
	 */
	@Override
	public final void run() {
		// GONE, so the loading view also gives up its layout space.
		WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
	}
}
