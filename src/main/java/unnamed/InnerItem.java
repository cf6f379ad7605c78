package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The tabs a page is shown among: ActionItems, and the index of the one shown.
 */
public final class InnerItem implements Serializable {
	public ArrayList tabs;
	public int index;

	public InnerItem(ArrayList tabs, int index) {
		this.tabs = tabs;
		this.index = index;
	}
}
