package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item of a shop as lists show it: title, picture URLs and the action that opens it.
 */
public final class ShopItem implements Serializable {
	public String title;
	public ArrayList imageUrls = new ArrayList();
	public ActionItem action;
	public Price price;

	public ShopItem(XmlNode node) {
		title = node.getText("Title");
		for (XmlNode row : node.getList("ImageUrls")) {
			imageUrls.add(row.text);
		}
		action = new ActionItem(node.getNode("Action"));
		price = new Price(node.getDouble("Price"));
	}
}
