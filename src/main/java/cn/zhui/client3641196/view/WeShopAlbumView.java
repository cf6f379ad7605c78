package cn.zhui.client3641196.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.BaseActivity;
import cn.zhui.client3641196.R;
import unnamed.AlbumAdapter;
import unnamed.AlbumCameraResultListener;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumHost;
import unnamed.AlbumPhoto;
import unnamed.CoverInfo;

import java.util.ArrayList;

/**
 * The photo picker (type 200007): the camera and the device's photos to pick from, the picked
 * ones below with their count out of 9 (tap one to unpick it), and Done, which returns them
 * (result 50000, "SelectedPics").
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	private CoverInfo shopSelection;
	private ArrayList photos;
	private String cameraPath;
	private int photoCount;
	private AlbumHost shopAdapter;
	private AlbumAdapter photoAdapter;
	private TextView countView;
	private Animation limitAnimation;

	public WeShopAlbumView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the cover's photos, those among the picked ones (which end with the pick tile) ticked. */
	public void setData(BaseActivity activity, CoverInfo cover, ArrayList<AlbumPhoto> picked) {
		this.activity = activity;
		shopSelection = cover;
		// a copy, so the page that opened the picker keeps its selection until Done
		photos = picked == null ? new ArrayList() : new ArrayList(picked);
		if (picked == null) {
			photos.add(new AlbumPhoto(3, ""));
		}
		cover.checked.clear();
		for (int i = 0; i < cover.items.size(); i++) {
			boolean checked = false;
			for (Object photo : photos) {
				checked |= cover.items.get(i).equals(((AlbumPhoto) photo).path);
			}
			cover.checked.add(checked);
		}
		inflate(activity, R.layout.we_shop_album, this);
		shopAdapter = new AlbumHost(this);
		((GridView) findViewById(R.id.album_grid)).setAdapter(shopAdapter);
		photoAdapter = new AlbumAdapter(this);
		((GridView) findViewById(R.id.album_selected)).setAdapter(photoAdapter);
		countView = (TextView) findViewById(R.id.album_count);
		limitAnimation = new TranslateAnimation(0, 12, 0, 0);
		limitAnimation.setDuration(400);
		limitAnimation.setInterpolator(new CycleInterpolator(3));
		TextView done = (TextView) inflate(activity, R.layout.we_shop_order_action, null);
		done.setText(R.string.album_done);
		done.setOnClickListener(new AlbumDoneClickListener(this));
		activity.setHeaderTitle(activity.getString(R.string.album_photos), done);
		activity.activityResultListener = new AlbumCameraResultListener(this);
		refresh(this);
	}

	/** Shows the count of picked photos and draws both grids again. */
	public static void refresh(WeShopAlbumView view) {
		view.photoCount = view.photoAdapter.getCount();
		view.countView.setText(view.photoCount + "/9");
		view.shopAdapter.notifyDataSetChanged();
		view.photoAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList getPhotos(WeShopAlbumView view) {
		return view.photos;
	}

	public static CoverInfo getShopSelection(WeShopAlbumView view) {
		return view.shopSelection;
	}

	public static AlbumHost getShopAdapter(WeShopAlbumView view) {
		return view.shopAdapter;
	}

	public static AlbumAdapter getPhotoAdapter(WeShopAlbumView view) {
		return view.photoAdapter;
	}

	public static TextView getCountView(WeShopAlbumView view) {
		return view.countView;
	}

	public static void setPhotoCount(WeShopAlbumView view, int count) {
		view.photoCount = count;
	}

	/** The count is what shakes when no more photos may be picked. */
	public static View getLimitView(WeShopAlbumView view) {
		return view.countView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}
}
