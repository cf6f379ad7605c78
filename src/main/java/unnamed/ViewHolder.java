package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row: a comment's avatar, name and text, or a picked picture with its upload
 * percentage, mask and delete button. The adapter argument is not kept.
 */
final class ViewHolder {
	ImageView avatar;
	TextView name;
	TextView detail;
	ImageView photo;
	TextView percent;
	View mask;
	ImageView delete;

	ViewHolder(BaseAdapter adapter) {
	}
}
