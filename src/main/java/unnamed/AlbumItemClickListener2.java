/*
 * Opens the album screen when any item on the detail page is tapped. It sends the page's album
 * pictures as a string array extra and starts the activity from the page's own activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3641196.AlbumActivity;
import cn.zhui.client3641196.view.WeShopDetailPageView;

public final class AlbumItemClickListener2 implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public AlbumItemClickListener2(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Whichever item is tapped, AlbumActivity gets the full album list; the position is not passed.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView),
                AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // toArray(new String[0]) lets the list allocate a String[] of its own size, so
        // AlbumActivity receives a string array extra rather than a list.
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(pageView).album.pics.toArray(new String[0]));
        /* 执行跳转 */
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
