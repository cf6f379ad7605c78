package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options-menu row; the adapter argument is not kept.
 */
final class ListItemHolder {
	TextView nameText;
	ImageView icon;

	ListItemHolder(OptionListAdapter adapter) {
	}
}
