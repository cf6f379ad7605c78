/*
 * Tracks the menu's slide-in animation: it marks the menu bar as animating when the animation
 * starts, and when it ends it marks the menu shown, then clears the animating flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3641196.view.BaseMenuBar;

public final class MenuSlideInListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuSlideInListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(this.menuBar, true);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
