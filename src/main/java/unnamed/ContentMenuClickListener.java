package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import cn.zhui.client3641196.view.ContentShowView;

/**
 * The article's More button: shows its menu and runs the item picked (1 back to the top,
 * 2 the original page in the browser).
 */
public final class ContentMenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
	private ContentShowView view;

	public ContentMenuClickListener(ContentShowView view) {
		this.view = view;
	}

	public void onClick(View button) {
		PopupMenu popup = new PopupMenu(view.getContext(), button);
		new ContentShowMenuHelper(view).updateMenu(popup.getMenu());
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}

	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == 1) {
			ContentShowView.getScrollView(view).scrollToTop();
		} else {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.OrgURL)));
		}
		return true;
	}
}
