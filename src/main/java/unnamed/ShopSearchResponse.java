package unnamed;

import java.util.ArrayList;

/**
 * A page of a shop's items matching a search (WsSearchItems): ShopItem rows under Items, and where
 * the page stands.
 */
public final class ShopSearchResponse {
	public LoadResult status;
	public PageInfo pageInfo;
	public ArrayList items = new ArrayList();

	public ShopSearchResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		pageInfo = new PageInfo(node.getNode("PageInfo"));
		for (XmlNode row : node.getList("Items")) {
			items.add(new ShopItem(row));
		}
	}
}
