package unnamed;

import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Applies a successful personal center result on the handler's thread.
 */
final class PersonalCenterUpdateTask implements Runnable {
	private PersonalCenterLoadTask owner;
	private ApiResult result;

	PersonalCenterUpdateTask(PersonalCenterLoadTask paramViewLoadThread,
		ApiResult paramUnitAppResponse) {
		this.owner = paramViewLoadThread;
		this.result = paramUnitAppResponse;
	}

	@Override
	public final void run() {

		// Member info is marked loaded before any view changes.
		WeShopPersonalCenterView.getMemberInfo(this.owner.view).loaded = true;
		
		// This is a post-increment, so the label shows the count before this run and the stored
		// count rises by one each time.
		WeShopPersonalCenterView.getCountView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(2131165585) + 
				" " + (WeShopPersonalCenterView.getMemberInfo(this.owner.view).count++));
		
		WeShopPersonalCenterView.getStatusView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(2131165587));
		
		// A null detail keeps the previously stored detail.
		if(this.result.detail!=null)
			WeShopPersonalCenterView.getMemberInfo(this.owner.view).detail = this.result.detail;
	}
}
