/*
 * Touch callback that collapses the search box when a tap lands outside it. It calls the
 * activity's touch hook. If the search text is blank after trimming, it resets the box width to
 * wrap its content, makes the box unfocusable, clears the view's search-open flag and hides the
 * keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.view.WeShopShopHomeView;

/**
 * 搜索框的外部控件点击事件
 */
public final class SearchBoxTouchHandler implements TouchCallback {
    private WeShopShopHomeView homeView;

    public SearchBoxTouchHandler(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Only the activity hook runs here; no other touch handler is notified.
        WeShopShopHomeView.getActivity(this.homeView).handleTouch();
        // A box holding only whitespace counts as blank; if it has real text, nothing beyond the
        // activity hook happens.
        if ("".equals(WeShopShopHomeView.getSearchInput(this.homeView).getText().toString().trim())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView
                    .getSearchInput(this.homeView).getLayoutParams();
            // The keyboard is hidden through the search box's window, so no
            // view needs the focus.
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
            // Turning focusability off also turns off focus in touch mode, so later taps on the
            // box cannot give it focus.
            WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
            WeShopShopHomeView.setSearchOpen(this.homeView, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.homeView).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
