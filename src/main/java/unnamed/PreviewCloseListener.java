/*
 * Closes the message preview when its close control is clicked, sliding the preview layout up by
 * one screen height over 500 ms and setting it GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

final class PreviewCloseListener implements View.OnClickListener {

	private ReplyImageClickListener parent;
	
	PreviewCloseListener(ReplyImageClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View clickedView) {
		// Moves from the current position to minus the screen height, the reverse of the show
		// animation in ReplyImageClickListener.
		TranslateAnimation hideAnimation = new TranslateAnimation(0.0f,
				0.0f, 0.0f, this.parent.adapter.activity.screenHeight * -1);
		hideAnimation.setDuration(500);
		WeShopMessageHistroyListView.getPreviewLayout(this.parent.adapter.view).startAnimation(hideAnimation);
		WeShopMessageHistroyListView.getPreviewLayout(this.parent.adapter.view).setVisibility(View.GONE);
	}

}
