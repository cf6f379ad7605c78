/*
 * Lets the keyboard's action key start a shop search from the around view's search field, hiding
 * the keyboard and restoring the hint when the field is empty.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopAroundView;

/**
 * Runs a search on the keyboard actions search, next, go or done. Other actions are not consumed.
 */
public final class AroundEditorActionListener
    implements TextView.OnEditorActionListener
{
    private WeShopAroundView aroundView;
    public AroundEditorActionListener(WeShopAroundView aroundView)
    {
        this.aroundView = aroundView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE)){
            // The keyboard is hidden and the cursor turned off only while the input method is
            // active; the keyword is read either way.
            if (this.aroundView.inputMethodManager.isActive()) {
                this.aroundView.inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")){
                    WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
                    WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            }
            WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText().toString());

            // An empty keyword starts no search, yet the action still counts as handled;
            // AroundSearchTextWatcher reloads when the text is cleared.
            if (!WeShopAroundView.getKeyword(this.aroundView).equals("")) {
                // Page 1 and an empty list are needed because AroundLoadTask appends each page to
                // the shop list.
                WeShopAroundView.setCurrentPage(this.aroundView, 1);

                WeShopAroundView.getShops(this.aroundView).clear();
                new Thread(WeShopAroundView.getSearchRunnable(this.aroundView)).start();
            }
            return true;
        }
        return false;
    }

}
