package cn.zhui.client3641196.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchCallback;

/**
 * The container pages are shown in. Touches that reach it are passed to its TouchCallback first.
 */
public class LayoutRelative extends RelativeLayout {
	private TouchCallback touchCallback;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchCallback(TouchCallback callback) {
		touchCallback = callback;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchCallback != null) {
			touchCallback.onTouch(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Whether the layout may take the touches that reach it; a gallery past its first picture
	 * keeps them for its own swipes. Nothing here drags on a swipe, so the flag is only kept.
	 */
	private boolean touchable = true;

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
