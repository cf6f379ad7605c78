/*
 * Touch listener that, on each touch, runs the activity's touch hook and forwards the event to the
 * home view's search-box callback. It then collapses the search box when its trimmed text is
 * empty: the width goes back to wrap content, focus is turned off, search is marked closed and the
 * keyboard is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener {
    private WeShopShopHomeView homeView;

    public SearchBoxTouchListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    /**
     * 单击SearchBox外部控件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WeShopShopHomeView.getActivity(this.homeView).handleTouch();
        // The event is handed on before the local empty check, so both the callback and this
        // listener act on the same touch.
        WeShopShopHomeView.getSearchBoxTouchHandler(this.homeView).onTouch(event);
        // Only a blank box is collapsed, so typed text survives a tap elsewhere.
        if ("".equals(WeShopShopHomeView.getSearchInput(this.homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
                    .getSearchInput(this.homeView).getLayoutParams();
            // WRAP_CONTENT shrinks the box back to its content width.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
            // The keyboard is hidden through the search box's window, so no view needs the focus.
            WeShopShopHomeView.setSearchOpen(this.homeView, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.homeView).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // False keeps the event unconsumed, so the view's own touch handling still runs.
        return false;
    }
}
