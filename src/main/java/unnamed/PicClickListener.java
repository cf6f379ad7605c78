/*
 * Opens the action of type 200009 for one avatar through NavigationHelper, passing the user id as
 * a parameter: uid 42 gives '&hpUid=42'.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopDetailPageView;

final class PicClickListener implements View.OnClickListener {
    private UserAvatar item;
    private PicAdapter adapter;

    PicClickListener(PicAdapter adapter, UserAvatar item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + item.uid;
        NavigationHelper.open(WeShopDetailPageView.getActivity(adapter.pageView), actionItem, null);
    }
}
