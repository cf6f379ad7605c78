/*
 * Runs once LoadOwnerDetailTask has a DetailResult. It fills a fresh PersonalCenterCardHolder from
 * the owner card's views, stores the result on the page's user info, loads the avatar and then
 * reveals the card. It sets views, so it must run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import cn.zhui.client3641196.component.LayoutImageView;
import cn.zhui.client3641196.component.RoundImageView;
import cn.zhui.client3641196.view.WeShopPersonalCenterView;

/**
 * Shows the personal page owner's detail, once loaded, in the card at the top of the page and
 * keeps it with the page's user info.
 */
final class ShowOwnerDetailTask implements Runnable {
	private LoadOwnerDetailTask task;
	private DetailResult result;

	ShowOwnerDetailTask(LoadOwnerDetailTask task, DetailResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		BaseActivity activity = WeShopPersonalCenterView.getActivity(task.view);
		View card = WeShopPersonalCenterView.getOwnerCard(task.view);
		PersonalCenterCardHolder holder = new PersonalCenterCardHolder(task.view);
		// The card itself is cast to LinearLayout, so the owner card's root must be one.
		holder.container = (LinearLayout) card;
		holder.avatarView = (RoundImageView) card.findViewById(R.id.icon);
		holder.nameView = (TextView) card.findViewById(R.id.name);
		holder.statusView = (TextView) card.findViewById(R.id.status);
		holder.addressView = (TextView) card.findViewById(R.id.label);
		holder.phoneView = (TextView) card.findViewById(R.id.count);
		holder.imageView = (LayoutImageView) card.findViewById(R.id.image);
		// Stored before any view is filled, so the user info keeps the detail even if a later step
		// throws.
		WeShopPersonalCenterView.getUserInfo(task.view).detail = result;
		holder.nameView.setText(result.name);
		holder.statusView.setText(result.intro);
		holder.addressView.setText(result.address);
		holder.phoneView.setText(result.phone);
		holder.imageView.setImageResource(activity, result.images);
		// The avatar is asked for as a square 48 dp image in this screen's pixels (96 px at
		// density 2); the default avatar shows until it loads.
		int size = DensityUtil.dip2px(activity, 48.0F);
		activity.imageLoader.loadImage(activity, ApiClient.getSquareImageUrl(activity, result.avatarUrl, size), holder.avatarView, activity.defaultAvatar, size, size, null, 0);
		// Made visible last, once every field is set.
		holder.container.setVisibility(View.VISIBLE);
	}
}
