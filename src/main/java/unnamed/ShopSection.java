package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a card's links (entries, ShopEntry) with the action of its "more" button.
 */
public final class ShopSection implements Serializable {
	public ActionItem moreAction;
	public ArrayList entries;

	public ShopSection(XmlNode node) {
		moreAction = new ActionItem(node.getNode("MoreAction"));
		entries = ShopEntry.list(node.getList("Entries"));
	}
}
