/*
 * Stores the options menu on the content view and reloads it, passing true only when the view's
 * OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3641196.view.ContentShowView;

public class ContentShowMenuHelper {
	public final ContentShowView contentView;

	public ContentShowMenuHelper(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public void updateMenu(Menu menu) {
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
