/*
 * Keeps an edit row's counter in step with its text: each change writes the length followed by a
 * suffix string, and past 140 characters the text is cut back and the counter turns red.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {
	private ActionView actionView;
	private EditItemView item;

	public CharCountTextWatcher(ActionView actionView, EditItemView item) {
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: 12 characters show as 12 followed by the count suffix resource.
		this.item.countView.setText(this.item.editText.getText().length()
				+ this.actionView.getResources().getString(
						R.string.count_suffix));
		// input is limited to 140 characters
		if (this.item.editText.getText().length() > 140) {
			// Replacing the text fires this watcher again from inside setText; that nested call
			// sees 140 characters and sets the normal color, which the next line then overrides
			// with red.
			this.item.editText.setText(this.item.editText.getText().subSequence(
					0, 140));
			this.item.countView.setTextColor(Color.RED);
		} else {
			this.item.countView.setTextColor(this.actionView.getResources()
					.getColor(R.color.count_normal));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (this.item.editText.getText().length() > 140) {
			this.item.editText.getText().subSequence(0, 140);
		}
	}
}
