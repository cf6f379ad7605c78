package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A card of a user's: who (user), its text (detail), content with shop items, pictures (gallery),
 * shared goods, and the shop parts a member card shows (top and section entries, banner, footer).
 */
public final class ListItem implements Serializable {
	public UserSummary user;
	public String detail;
	public PostContent content;
	public PostGallery gallery;
	public ShopEntry goods;
	public ShopEntry banner;
	public ShopEntry footer;
	public ShopSection top;
	public ShopSection section;
	public int type;
	public ListItem innerItem;
	public ActionItem action;
	public String time;

	public ListItem(XmlNode node) {
		user = new UserSummary(node.getNode("User"));
		detail = node.getText("Detail");
		content = new PostContent(node.getNode("Content"));
		gallery = new PostGallery(node.getNode("Gallery"));
		goods = new ShopEntry(node.getNode("Goods"));
		banner = new ShopEntry(node.getNode("Banner"));
		footer = new ShopEntry(node.getNode("Footer"));
		top = new ShopSection(node.getNode("Top"));
		section = new ShopSection(node.getNode("Section"));
		// A feed card's kind (4: a repost of innerItem, whose content is null once the original is
		// gone), the action that opens it and when it was posted.
		type = node.getInt("Type");
		innerItem = type == 4 ? new ListItem(node.getNode("InnerItem")) : null;
		if (innerItem != null && node.getNode("InnerItem").getNode("Content").children.isEmpty()) innerItem.content = null;
		action = node.getNode("Action").children.isEmpty() ? null : new ActionItem(node.getNode("Action"));
		time = node.getText("Time");
	}

	/** The ListItems of a list's rows. */
	public static ArrayList list(ArrayList<XmlNode> rows) {
		ArrayList items = new ArrayList();
		for (XmlNode row : rows) {
			items.add(new ListItem(row));
		}
		return items;
	}
}
