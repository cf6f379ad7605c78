/*
 * Does the same as the slide-in listener for hiding: it sets the animating flag at the start, then
 * at the end records the menu as hidden and clears the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3641196.view.BaseMenuBar;

public final class MenuSlideOutListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuSlideOutListener(BaseMenuBar menuBar) {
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
		BaseMenuBar.setMenuShown(this.menuBar, false);
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
