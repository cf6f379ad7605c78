/*
 * Opens a preview of the message that a history row replies to, found by matching the row's
 * targetId against the view's preview messages. The preview image, title and time are filled in,
 * then the layout is made visible and slid down from above the screen. PreviewAnimationListener
 * turns the arrow during the slide, and PreviewCloseListener is wired to close the preview.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3641196.view.WeShopMessageHistroyListView;

final class ReplyImageClickListener implements View.OnClickListener {
	final HistoryAdapter adapter;
	private MessageItem message;

	ReplyImageClickListener(HistoryAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		// A missing preview list, or no message with a matching id, leaves the screen unchanged.
		if (WeShopMessageHistroyListView.getPreviewMessages(adapter.view) == null)
			return;
		for (MessageInfo info : WeShopMessageHistroyListView.getPreviewMessages(adapter.view)) {
			if (info.id == message.targetId) {
				// The preview is a square three fifths of the screen width, so a 1080 px wide
				// screen gives 648 px; FIT_XY stretches the image to fill it.
				int itemSize = adapter.activity.screenWidth * 3 / 5;
				WeShopMessageHistroyListView.getPreviewImage(adapter.view).getLayoutParams()
						.width = itemSize;
				WeShopMessageHistroyListView.getPreviewImage(adapter.view).getLayoutParams()
						.height = itemSize;
				WeShopMessageHistroyListView.getPreviewImage(adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
				adapter.activity.imageLoader.loadImage(
						adapter.activity,
						ApiClient.getImageUrl(adapter.activity, info.imageUrl, itemSize,
								itemSize),
						WeShopMessageHistroyListView.getPreviewImage(adapter.view), adapter.activity.defaultImage,
						itemSize, itemSize, null, 0);
				WeShopMessageHistroyListView.getPreviewTitle(adapter.view).setText(info.title);
				WeShopMessageHistroyListView.getPreviewTime(adapter.view).setText(info.detail.getText());
				WeShopMessageHistroyListView.getPreviewLayout(adapter.view).setVisibility(View.VISIBLE);
				TranslateAnimation showAnimation = new TranslateAnimation(
						0.0f, 0.0f, adapter.activity.screenHeight * -1, 0.0f);
				showAnimation
						.setAnimationListener(new PreviewAnimationListener(this));
				showAnimation.setDuration(500);
				WeShopMessageHistroyListView.getPreviewLayout(adapter.view).startAnimation(
						showAnimation);
				WeShopMessageHistroyListView.getPreviewClose(adapter.view).setOnClickListener(
						new PreviewCloseListener(this));
				// Only the first message with a matching id is shown.
				return;
			}
		}
	}
}
