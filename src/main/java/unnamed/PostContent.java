package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A card's content: its text and the shop items it shows.
 */
public final class PostContent implements Serializable {
	public String text;
	public ArrayList shopItems = new ArrayList();

	public PostContent(XmlNode node) {
		text = node.getText("Text");
		for (XmlNode row : node.getList("ShopItems")) {
			shopItems.add(new ShopItem(row));
		}
	}
}
