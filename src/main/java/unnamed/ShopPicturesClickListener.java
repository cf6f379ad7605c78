package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.view.WeShopDetailPageView;

/**
 * 照片OnClickListener
 * 
 */
public final class ShopPicturesClickListener implements View.OnClickListener {
	
	private WeShopDetailPageView pageView;

	public ShopPicturesClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	// Click后跳转到BaseActivity，显示图片
	@Override
	public final void onClick(View v) {
		// Any screen that reads this Intent must use the keys "Pictures" and "ActionItem". The
		// action carries only actionType 200002, with no params.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.pageView).pictures);
		ActionItem gotoPhotoAction = new ActionItem();
		gotoPhotoAction.actionType = 200002;
		intent.putExtra("ActionItem", gotoPhotoAction);
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
	
}
