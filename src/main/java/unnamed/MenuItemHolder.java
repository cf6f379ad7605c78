package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one slide-menu row; the adapter argument is not kept.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	MenuItemHolder(MenuItemAdapter adapter) {
	}
}
