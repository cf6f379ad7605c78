/*
 * Builds the album screen by inflating its layout, reading the picture paths from the starting
 * intent and handing the paths, gallery, counter view and thumbnail adapter to the activity
 * through its static setters. Later steps read them back through the matching getters, so each
 * setter has to run before its getter is used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.AlbumActivity;
import cn.zhui.client3641196.R;

public final class AlbumView extends RelativeLayout {
    final AlbumActivity activity;

    public AlbumView(AlbumActivity act, Context context) {
        super(context);
        activity = act;

        inflate(context, R.layout.album_view, this);
        Intent intent = act.getIntent();
        String[] picArray = intent.getStringArrayExtra("piclist");
        // The intent must carry the "piclist" string array, since its length is read below.
        AlbumActivity.setPicList(activity, picArray);

        AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.thumbnails));
        AlbumActivity.setNumView(activity, (TextView) findViewById(R.id.num));
        AlbumActivity.getNumView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);

        AlbumActivity.setThumbnailAdapter(activity, new ThumbnailAdapter(activity, activity, AlbumActivity.getPicList(activity)));
        AlbumActivity.getGallery(activity).setSpacing(-1);
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getThumbnailAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, act));
        act.initTitleBar(null, null);
    }
}
