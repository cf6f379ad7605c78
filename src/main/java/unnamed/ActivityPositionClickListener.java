/*
 * Click handler that keeps a BaseActivity and a tab position and, on any click, makes the activity
 * select that tab with the flag set to true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3641196.BaseActivity;

public final class ActivityPositionClickListener implements View.OnClickListener {
	private int position;
	private BaseActivity activity;

	public ActivityPositionClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		activity.selectTab(position, true);
	}
}
