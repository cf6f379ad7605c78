/*
 * Editor-action listener for the home view's search box. When the keyboard's search key is
 * pressed, it switches the view into search mode, closes the search box and the keyboard, and
 * resets paging. It stores the typed text as the keyword for one search call, then empties and
 * shrinks the box.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView homeView;

    public SearchEditorActionListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other editor actions fall through untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            WeShopShopHomeView.setSearchMode(this.homeView, true);
            WeShopShopHomeView.setSearchOpen(this.homeView, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // The page counter goes back to 0 before searching, so a new query starts its paging
            // over instead of continuing the old one.
            WeShopShopHomeView.setCurrentPage(this.homeView, 0);
            if (!WeShopShopHomeView.getSearchInput(this.homeView).getText().equals("")) {
                WeShopShopHomeView.setKeyword(this.homeView,
                        WeShopShopHomeView.getSearchInput(this.homeView).getText().toString());
            } else {
                WeShopShopHomeView.setKeyword(this.homeView, "");
            }
            // The query text reaches the search only through the keyword stored on the view. It is
            // set just before this call and cleared right after, so it does not carry into later
            // loads.
            this.homeView.search(WeShopShopHomeView.getCategoryId(this.homeView), "",
                    WeShopShopHomeView.getSortType(this.homeView));
            WeShopShopHomeView.setKeyword(this.homeView, "");
            // The box shrinks back and loses focusability once the query has
            // been sent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
                    .getSearchInput(this.homeView).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchInput(this.homeView).setText("");
            WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
        }
        // Returning false reports the action as unhandled, so the TextView's own default handling
        // for it still runs.
        return false;
    }
}
