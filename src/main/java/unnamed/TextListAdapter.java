package unnamed;

import android.content.Context;

import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of text: each map's values under the keys fill the views of the same position.
 */
public final class TextListAdapter extends SimpleAdapter {
	public TextListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
