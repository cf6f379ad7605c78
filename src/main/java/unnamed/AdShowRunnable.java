/*
 * Builds the full-screen ad overlay on the UI thread. It resets the content view and creates a
 * centered vertical LinearLayout in the configured background color, which closes on touch when
 * touchToClose is set. It adds an ImageView to that layout, adds the layout to the ad container
 * and starts AdImageTask to load adConfig.imageUrl into it.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3641196.PhoneGap;

final class AdShowRunnable implements Runnable {
	final AdPopupRunnable owner;

	AdShowRunnable(AdPopupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.phoneGap.setContentView(PhoneGap.getContentRoot(owner.phoneGap));

		// The layout goes into the shared adLayout field, which the touch, click and fade-out
		// handlers later hide.
		owner.phoneGap.adLayout = new LinearLayout(owner.phoneGap);
		owner.phoneGap.adLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		owner.phoneGap.adLayout.setGravity(Gravity.CENTER);
		owner.phoneGap.adLayout.setOrientation(LinearLayout.VERTICAL);
		owner.phoneGap.adLayout.setBackgroundColor(owner.phoneGap.adConfig.backgroundColor);

		if (owner.phoneGap.adConfig.touchToClose) {
			owner.phoneGap.adLayout.setOnTouchListener(new AdTouchListener(this));
		}

		// Cases 0 and 1 build the same views; the type matters later, in AdImageTask, which adds a
		// click listener only for type 0. Any other value adds no layout to the container and
		// starts no image task.
		switch (owner.phoneGap.adConfig.displayType) {
		case 0:
			owner.phoneGap.adImageView = new ImageView(owner.phoneGap);
			owner.phoneGap.adImageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			owner.phoneGap.adLayout.addView(owner.phoneGap.adImageView);
			PhoneGap.getAdContainer(owner.phoneGap)
					.addView(owner.phoneGap.adLayout);
			new AdImageTask(owner.phoneGap, owner.phoneGap,
					owner.phoneGap.adImageView, owner.phoneGap.adConfig.actions).execute(
					owner.phoneGap.adConfig.imageUrl);
			break;
		case 1:
			owner.phoneGap.adImageView = new ImageView(owner.phoneGap);
			owner.phoneGap.adImageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			owner.phoneGap.adLayout.addView(owner.phoneGap.adImageView);
			PhoneGap.getAdContainer(owner.phoneGap)
					.addView(owner.phoneGap.adLayout);
			new AdImageTask(owner.phoneGap, owner.phoneGap,
					owner.phoneGap.adImageView, owner.phoneGap.adConfig.actions)
					.execute(owner.phoneGap.adConfig.imageUrl);
			break;
		}
	}
}
