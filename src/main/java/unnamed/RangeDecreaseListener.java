/*
 * Minus-button handler for a MyRange counter. It lowers the number in the text field by one, never
 * going below 1, and then reports the resulting value to the decrease listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.component.MyRange;

public final class RangeDecreaseListener implements View.OnClickListener {

    private MyRange range;

    public RangeDecreaseListener(MyRange range) {
        this.range = range;
    }

    public final void onClick(View v) {
        try {
            int num = Integer.parseInt(MyRange.getNumberEdit(range).getText().toString());
            // At 1 or below the text stays unchanged, but the listener is still called. For
            // example, "1" reports 1, while "5" becomes "4" and reports 4.
            if (num > 1) {
                MyRange.getNumberEdit(range).setText(String.valueOf(num - 1));
                MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
            }
            if (MyRange.getDecreaseListener(range) != null) {
                MyRange.getDecreaseListener(range).onCountChanged(Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()));
            }
        } catch (NumberFormatException e) {
            // Text that is not a number, such as an empty field, is reset to "1". In that case the
            // listener is not called.
            MyRange.getNumberEdit(range).setText("1");
            MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
        }
    }
}
