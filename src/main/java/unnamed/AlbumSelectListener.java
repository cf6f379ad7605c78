/*
 * Handles gallery selection changes: the activity's touch layout accepts touches only while the
 * first picture is selected, and the position counter follows the selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
    private AlbumView albumView;

    AlbumSelectListener(AlbumView albumView, AlbumActivity act) {
        this.albumView = albumView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (pos == 0) {
            albumView.activity.touchLayout.setTouchable(true);
        } else {
            albumView.activity.touchLayout.setTouchable(false);
        }
        // Positions are zero-based, so selecting index 2 in a list of 5 pictures shows "3/5".
        AlbumActivity.getNumView(albumView.activity).setText(pos + 1 + "/" + AlbumActivity.getPicList(albumView.activity).length);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
