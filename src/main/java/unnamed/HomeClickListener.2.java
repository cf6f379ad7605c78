package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;

final class HomeClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;

	HomeClickListener(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The menu is toggled before main is started.
		this.adapter.menuBar.toggle();
		Intent intent = new Intent(this.adapter.activity, main.class);
		// CLEAR_TOP returns to an existing main activity and removes the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(536870912);
		this.adapter.activity.startActivity(intent);
	}
}
