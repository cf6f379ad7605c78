/*
 * Inflates the checkbox row layout into this view and exposes its check box as a public field for
 * the action view to set up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxItemView(ActionView actionView, Context context) {
		super(context);
		View.inflate(context, R.layout.action_checkbox_item, this);
		this.checkBox = (CheckBox) findViewById(R.id.action_item_checkbox);
	}
}
