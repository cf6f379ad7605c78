/*
 * Keeps a MyRange number field within five characters and at or below the range's max value. After
 * each edit it reports the number to the change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3641196.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {

    private MyRange range;

    public RangeTextWatcher(MyRange range) {
        this.range = range;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text longer than five characters is cut to its first five, so "123456" becomes "12345".
        if (s.length() > 5) {
            MyRange.getNumberEdit(range).setText(s.subSequence(0, 5));
        }
        // A value above the max is replaced by the max. For example, "150" with max 100 becomes
        // "100".
        if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMaxValue(range))
            MyRange.getNumberEdit(range).setText(String.valueOf(MyRange.getMaxValue(range)));
        // Moves the cursor to the end after any change, including text rewritten above.
        MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
    }


    public final void afterTextChanged(Editable s) {
        // Empty or non-numeric text skips the listener call.
        try {
            if (MyRange.getChangeListener(range) != null)
                MyRange.getChangeListener(range).onCountChanged(Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()));
        } catch (NumberFormatException e) {
        }
    }
}
