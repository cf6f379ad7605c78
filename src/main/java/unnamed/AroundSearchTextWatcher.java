package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3641196.view.WeShopAroundView;

/**
 * When the search text becomes empty, resets keyword and page and reloads the unfiltered list.
 */
public final class AroundSearchTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;

    public AroundSearchTextWatcher(WeShopAroundView paramWeShopAroundView) {       
        this.aroundView = paramWeShopAroundView;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change to empty text, so each clear starts a new load thread.
        if (s.length() <= 0){
            WeShopAroundView.setKeyword(this.aroundView, "");
            WeShopAroundView.setCurrentPage(this.aroundView, 1);

            WeShopAroundView.getShops(this.aroundView).clear();
            new Thread(WeShopAroundView.getSearchRunnable(this.aroundView)).start();
        }
    }

}
