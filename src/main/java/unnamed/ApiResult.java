/*
 * Builds a reply's fields from one XML node in a single constructor pass, mapping each child
 * element to a field; ReceiverInfo rows fill items, and empty optional elements become null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A reply's status with whatever else the call reads from it.
 */
public final class ApiResult implements Serializable {
	public LoadResult status;
	public ActionItem favoriteAction;
	public ActionItem unfavoriteAction;
	public DetailResult detail;
	public boolean hasData;
	public java.util.ArrayList items = new java.util.ArrayList();
	public String firstLinkSourceId;
	public String secondLinkSourceId;

	public ApiResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		// An element with no children counts as absent, so the field stays null and callers must
		// check it before use.
		favoriteAction = node.getNode("FavoriteAction").children.isEmpty() ? null : new ActionItem(node.getNode("FavoriteAction"));
		unfavoriteAction = node.getNode("UnfavoriteAction").children.isEmpty() ? null : new ActionItem(node.getNode("UnfavoriteAction"));
		detail = node.getNode("Detail").children.isEmpty() ? null : new DetailResult(node.getNode("Detail"));
		hasData = node.getBoolean("HasData");
		for (XmlNode row : node.getList("Items")) items.add(new ReceiverInfo(row));
		firstLinkSourceId = node.getText("FirstLinkSourceId");
		secondLinkSourceId = node.getText("SecondLinkSourceId");
	}
}
