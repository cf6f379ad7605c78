package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one image-viewer menu row; the adapter argument is not kept.
 */
final class ItemViewHolder {
	ImageView icon;
	TextView label;

	ItemViewHolder(ImageListAdapter adapter) {
	}

	/** A content row's second line (summary, author and replies). */
	TextView detail;

	ItemViewHolder() {
	}
}
