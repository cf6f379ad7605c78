/*
 * When the search field is tapped, shows its cursor and removes both the field's hint and the
 * separate hint view, undoing what the editor-action and scroll listeners set for an empty field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {
    private WeShopAroundView aroundView;

    public AroundSearchClickListener(WeShopAroundView aroundView) {

        this.aroundView = aroundView;
    }

    @Override
    public final void onClick(View view) {

        WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);

        WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
        WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.GONE);
    }

}
