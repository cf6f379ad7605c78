/*
 * Inflates the action item layout into this row and keeps public references to its left and right
 * areas, its icon and its button, so callers can fill them without looking them up again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3641196.R;
import cn.zhui.client3641196.view.ActionView;

public final class ActionItemView extends LinearLayout {
	public RelativeLayout leftLayout;
	public RelativeLayout rightLayout;
	public ImageView icon;
	public Button button;

	public ActionItemView(ActionView actionView, Context context) {
		super(context);
		// The layout is attached with this view as its parent, so the findViewById calls below
		// search this row's own children.
		View.inflate(context, R.layout.action_item, this);
		this.leftLayout = (RelativeLayout) findViewById(R.id.action_item_left);
		this.rightLayout = (RelativeLayout) findViewById(R.id.action_item_right);
		this.icon = (ImageView) findViewById(R.id.action_item_icon);
		this.button = (Button) findViewById(R.id.action_item_button);
	}
}
