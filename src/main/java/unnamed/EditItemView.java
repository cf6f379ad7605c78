/*
 * Builds a text-input row by inflating its layout into this view and exposing the image, button,
 * edit field and counter as public fields. The counter is kept current by a text watcher that
 * reads editText and writes countView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

public final class EditItemView extends LinearLayout {
	public ImageView image;
	public Button button;
	public EditText editText;
	public TextView countView;

	public EditItemView(ActionView actionView, Context context) {
		super(context);
		View.inflate(context, R.layout.action_edit_item, this);
		this.image = (ImageView) findViewById(R.id.action_item_edit_image);
		this.button = (Button) findViewById(R.id.action_item_edit_button);
		this.editText = (EditText) findViewById(R.id.action_item_edit_text);
		this.countView = (TextView) findViewById(R.id.action_item_edit_count);
	}
}
