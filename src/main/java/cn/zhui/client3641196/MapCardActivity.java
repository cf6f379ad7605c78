/*
 * Shows one place card whose views are filled outside this class. loadCard reads the place and
 * coordinates from the intent and posts MapCardInitTask on the handler. The page built by
 * createPage hands views back through the bind methods. The static getters and binders give those
 * collaborators access to the private fields, so the data and views live here while the filling is
 * done elsewhere. Because the task is posted rather than run at once, it runs on the handler's
 * thread after loadCard returns.
 */
package cn.zhui.client3641196;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardInitTask;
import unnamed.ShopInfo;

/**
 * The card of a place picked on a map: its photo, name, address, distance and phone, with a call
 * button. It is started with the place ("MapCard", a ShopInfo) and the spot ("Latitude" and
 * "Longitude" in millionths of a degree).
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Null until loadCard reads it from the intent.
	 */
	private ShopInfo card;
	private int latitude;
	private int longitude;
	private ImageView photoView;
	private TextView nameView;
	private TextView addressView;
	private TextView distanceView;
	private TextView phoneView;
	private RelativeLayout callButton;

	/** Reads the place from the intent and fills the card. */
	public static void loadCard(MapCardActivity activity) {
		Intent intent = activity.getIntent();
		// The cast expects the extra to be a ShopInfo. When the extra is absent, card stays null.
		activity.card = (ShopInfo) intent.getSerializableExtra("MapCard");
		// A missing coordinate reads as 0 rather than failing.
		activity.latitude = intent.getIntExtra("Latitude", 0);
		activity.longitude = intent.getIntExtra("Longitude", 0);
		// Posting defers the filling to a later turn of the handler's loop instead of doing it
		// inside loadCard.
		activity.handler.post(new MapCardInitTask(activity));
	}

	public static ShopInfo getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getLatitude(MapCardActivity activity) {
		return activity.latitude;
	}

	public static int getLongitude(MapCardActivity activity) {
		return activity.longitude;
	}

	public static void bindPhoto(MapCardActivity activity, ImageView view) {
		activity.photoView = view;
	}

	public static ImageView getPhotoView(MapCardActivity activity) {
		return activity.photoView;
	}

	public static void bindName(MapCardActivity activity, TextView view) {
		activity.nameView = view;
	}

	public static TextView getNameView(MapCardActivity activity) {
		return activity.nameView;
	}

	public static void bindAddress(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void bindDistance(MapCardActivity activity, TextView view) {
		activity.distanceView = view;
	}

	public static TextView getDistanceView(MapCardActivity activity) {
		return activity.distanceView;
	}

	public static void bindPhone(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void bindCallButton(MapCardActivity activity, RelativeLayout view) {
		activity.callButton = view;
	}

	public static RelativeLayout getCallButton(MapCardActivity activity) {
		return activity.callButton;
	}

	@Override
	protected android.view.View createPage() {
		return new unnamed.MapCardHeaderView(this, this);
	}
}
