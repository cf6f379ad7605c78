/*
 * Fills the map card from the activity's current card. It loads the photo from a URL built from
 * the card's image URL and the activity's latitude and longitude, using the default image as the
 * placeholder. It then sets the name, address, distance and phone texts, wires the call button to
 * dial, and uses the card name as the header title.
 */
package unnamed;

import cn.zhui.client3641196.MapCardActivity;

public final class MapCardInitTask implements Runnable {
	final MapCardActivity activity;

	public MapCardInitTask(MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.imageLoader.loadImage(activity,
				ApiClient.buildUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity)),
				MapCardActivity.getPhotoView(activity), activity.defaultImage, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity), null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDistanceView(activity).setText(MapCardActivity.getCard(activity).distance);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getCallButton(activity).setOnClickListener(new MapCardDialClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
	}
}
