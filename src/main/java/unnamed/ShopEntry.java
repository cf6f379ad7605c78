package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One link of a card: its name, picture and the action it opens.
 */
public final class ShopEntry implements Serializable {
	public String name;
	public String imageUrl;
	public ActionItem action;

	public ShopEntry(XmlNode node) {
		name = node.getText("Name");
		imageUrl = node.getText("ImageUrl");
		action = new ActionItem(node.getNode("Action"));
	}

	/** The ShopEntries of a list's rows. */
	public static ArrayList list(ArrayList<XmlNode> rows) {
		ArrayList entries = new ArrayList();
		for (XmlNode row : rows) {
			entries.add(new ShopEntry(row));
		}
		return entries;
	}
}
