package unnamed;

import java.util.ArrayList;

/**
 * One page of a post's comment tab: its rows (WeiboDetailItems) and the number of the next page,
 * null when this is the last.
 */
public final class WeiboCommentPage {
	public ArrayList items = new ArrayList();
	public Integer next;

	public WeiboCommentPage(XmlNode node) {
		for (XmlNode row : node.getList("Items")) {
			items.add(new WeiboDetailItem(row));
		}
		next = node.getText("Next").length() == 0 ? null : Integer.valueOf(node.getInt("Next"));
	}
}
