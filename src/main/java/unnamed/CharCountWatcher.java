/*
 * Keeps the evaluation page's remaining-characters label current: after every edit it recomputes
 * 140 minus the text length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {
    private WeShopEvaluationView pageView;

    public CharCountWatcher(WeShopEvaluationView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public final void afterTextChanged(Editable s) {
        // 剩余可输入字数，上限140
        int count = 140 - s.length();
        // Every '#' in the template is replaced; with 150 characters typed the label shows -10,
        // since nothing clamps the count.
        WeShopEvaluationView.getCountView(this.pageView).setText(WeShopEvaluationView.getActivity(this.pageView).getString(R.string.msg_limit_postfix90).replace("#", String.valueOf(count)));
    }
}
