package unnamed;

import android.widget.TextView;

/**
 * Views of one city_list_item row, kept in the row's tag. The constructor arguments are not kept.
 */
final class CityViewHolder {
	TextView nameText;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
