/*
 * TimerTask that flips the soft keyboard through the activity's InputMethodManager when the timer
 * fires, so the keyboard can be shown after a delay.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3641196.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * 用定时器迟点弹出软键盘
 */
public final class SoftInputToggler extends TimerTask {
    private WeShopShopHomeView homeView;

    public SoftInputToggler(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void run() {
        // 得到InputMethodManager的实例
        InputMethodManager inputMethodManager = (InputMethodManager) WeShopShopHomeView
                .getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so
        // firing while it is already up closes it.
        inputMethodManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
