/*
 * Builds a minus button, a number field starting at "1" and a plus button. Their listeners and
 * text watcher work on the field through the static getters, and read maxValue and the change
 * listener set by setOnChange the same way.
 */
package cn.zhui.client3641196.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.CountChangeListener;
import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * The quantity picker: a number field between minus and plus buttons, from 1 up to its max value.
 */
public class MyRange extends LinearLayout {
	private EditText numberEdit;
	/**
	 * Stays 99999 until setMax is called.
	 */
	private int maxValue = 99999;
	private CountChangeListener changeListener;
	private CountChangeListener increaseListener;
	private CountChangeListener decreaseListener;

	public MyRange(Context context) {
		super(context);
		build(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
	}

	private void build(Context context) {
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecreaseListener(this));
		addView(minus);
		numberEdit = new EditText(context);
		numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		numberEdit.setText("1");
		// The watcher is added after the initial "1", so that value does not fire it, while every
		// later change, setCount included, does.
		numberEdit.addTextChangedListener(new RangeTextWatcher(this));
		addView(numberEdit);
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncreaseListener(this));
		addView(plus);
	}

	public int getValue() {
		// Parses the field's current text, so empty text throws NumberFormatException.
		return Integer.parseInt(numberEdit.getText().toString());
	}

	public void setCount(int count) {
		// Goes through the text watcher just like typed input.
		numberEdit.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		maxValue = max;
	}

	public void setOnChange(CountChangeListener listener) {
		changeListener = listener;
	}

	public static EditText getNumberEdit(MyRange range) {
		return range.numberEdit;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static CountChangeListener getChangeListener(MyRange range) {
		return range.changeListener;
	}

	public static CountChangeListener getIncreaseListener(MyRange range) {
		return range.increaseListener;
	}

	public static CountChangeListener getDecreaseListener(MyRange range) {
		return range.decreaseListener;
	}
}
