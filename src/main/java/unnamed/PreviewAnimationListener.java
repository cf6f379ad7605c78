/*
 * Rotates the history view's arrow image while the preview slides in: to 180 degrees when the
 * animation starts and to 360 when it ends.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener {

	private ReplyImageClickListener parent;
	
	PreviewAnimationListener(ReplyImageClickListener parent) {
		this.parent = parent;
	}
	
	@SuppressLint("NewApi")
	@Override
	public final void onAnimationStart(Animation animation) {
		// View.setRotation exists only from Honeycomb on, so older devices skip the rotation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getArrowImage(this.parent.adapter.view)
					.setRotation(180);
	}

	@SuppressLint("NewApi")
	@Override
	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getArrowImage(this.parent.adapter.view)
					.setRotation(360);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

}
