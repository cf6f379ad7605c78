/*
 * Click handler for a home menu item, built either from the image viewer's list adapter or from a
 * menu adapter. It starts the main activity with clear-top and single-top flags, so an existing
 * main instance is brought forward and the activities above it are closed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3641196.main;

final class HomeClickListener implements View.OnClickListener {

    // Reference to the parent list adapter
    private ImageListAdapter adapter;
    private MenuItemAdapter menuAdapter;

    HomeClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

	HomeClickListener(MenuItemAdapter adapter) {
		this.menuAdapter = adapter;
	}

    @Override
    public final void onClick(View view) {
		// Only the menu-adapter constructor sets menuAdapter; that path also toggles the adapter's
		// menuBar before navigating.
		if (menuAdapter != null) {
			this.menuAdapter.menuBar.toggle();
			Intent intent = new Intent(this.menuAdapter.activity, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.menuAdapter.activity.startActivity(intent);
			return;
		}
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
