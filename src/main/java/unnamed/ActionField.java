package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The input view built for a form entry, with the catalog choices it currently offers.
 */
public final class ActionField {
	public ActionEntry entry;
	public View view;
	public ArrayList options;

	public ActionField(ActionEntry entry, View view, ArrayList options) {
		this.entry = entry;
		this.view = view;
		this.options = options;
	}
}
