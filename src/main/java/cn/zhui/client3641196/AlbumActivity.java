/*
 * Shows the pictures given in the intent, one at a time, in a full-screen AlbumView placed in the
 * base page container. The header is titled through initTitleBar. The view keeps no list of its
 * own: the picture names, gallery, counter and thumbnail adapter live in this activity, and
 * outside code reads and sets them through the static accessors.
 */
package cn.zhui.client3641196;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client3641196.component.LayoutRelative;
import unnamed.AlbumView;
import unnamed.ThumbnailAdapter;

import java.util.ArrayList;

/**
 * The picture viewer: the intent's pictures ("piclist") one at a time across the screen in a
 * gallery, with the "n/total" counter (AlbumView).
 */
public class AlbumActivity extends BaseActivity {
	/**
	 * Pictures are shown square at the screen's full width, e.g. 720x720 on a 720 px wide screen.
	 */
	public int imageWidth;
	public int imageHeight;
	private String[] picList;
	private Gallery gallery;
	private TextView numView;
	private ThumbnailAdapter thumbnailAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// screenWidth is only set inside super.onCreate, so these two lines must stay after it.
		imageWidth = screenWidth;
		imageHeight = screenWidth;
		// Added on top of whatever buildPage put in the container; the piclist extra matches none
		// of buildPage's checks, so no page is built there.
		touchLayout.addView(new AlbumView(this, this), new LayoutRelative.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Titles the header (Pictures without a title); the viewer offers no actions of its own. */
	public void initTitleBar(String title, ArrayList actions) {
		setHeaderTitle(title == null ? getString(R.string.album_pictures) : title, null);
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static TextView getNumView(AlbumActivity activity) {
		return activity.numView;
	}

	public static void setNumView(AlbumActivity activity, TextView numView) {
		activity.numView = numView;
	}

	public static ThumbnailAdapter getThumbnailAdapter(AlbumActivity activity) {
		return activity.thumbnailAdapter;
	}

	public static void setThumbnailAdapter(AlbumActivity activity, ThumbnailAdapter adapter) {
		activity.thumbnailAdapter = adapter;
	}
}
