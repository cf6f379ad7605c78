/*
 * Plus-button handler for a MyRange counter. It raises the number in the text field by one, capped
 * at both 99999 and the range's max value, and then reports the value to the increase listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.component.MyRange;

public final class RangeIncreaseListener implements View.OnClickListener {

    private MyRange range;

    public RangeIncreaseListener(MyRange range) {
        this.range = range;
    }

    public final void onClick(View v) {
        try {
            // At either cap the text stays unchanged, but the listener is still called. For
            // example, with max 10, the text "10" stays 10 and reports 10, while "9" becomes "10".
            if (Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()) >= 99999
                    || Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()) >= MyRange.getMaxValue(range))
                ;
            else {
                MyRange.getNumberEdit(range).setText(String.valueOf(1 + Integer.parseInt(MyRange.getNumberEdit(range).getText().toString())));
            }
            MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
            if (MyRange.getIncreaseListener(range) != null) {
                MyRange.getIncreaseListener(range).onCountChanged(Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()));
            }
        } catch (NumberFormatException e) {
            // Text that is not a number is reset to "1", with the cursor at the end. In that case
            // the listener is skipped.
            MyRange.getNumberEdit(range).setText("1");
            MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
        }
    }
}
