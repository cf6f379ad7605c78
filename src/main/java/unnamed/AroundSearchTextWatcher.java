/*
 * Reloads the unfiltered shop list whenever the search text becomes empty, as when the last
 * character is deleted: the keyword is set to an empty string, paging returns to page 1, the shops
 * are cleared and a search thread starts. Non-empty edits do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3641196.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;

    public AroundSearchTextWatcher(WeShopAroundView aroundView) {       
        this.aroundView = aroundView;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() <= 0){
            WeShopAroundView.setKeyword(this.aroundView, "");
            WeShopAroundView.setCurrentPage(this.aroundView, 1);

            WeShopAroundView.getShops(this.aroundView).clear();
            new Thread(WeShopAroundView.getSearchRunnable(this.aroundView)).start();
        }
    }

}
