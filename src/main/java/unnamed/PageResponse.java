package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a personal page's tab: whose page it is (userInfo), the paging, and the tab's rows:
 * items (ListItems, tabs kid=2..4) or records (ShopItems, the default tab).
 */
public final class PageResponse implements Serializable {
	public LoadResult status;
	public HomePageUser userInfo;
	public PagingInfo paging;
	public ArrayList items = new ArrayList();
	public ArrayList records = new ArrayList();

	public PageResponse(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		userInfo = new HomePageUser(node.getNode("UserInfo"));
		paging = new PagingInfo(node.getNode("Paging"));
		items = ListItem.list(node.getList("Items"));
		for (XmlNode row : node.getList("Records")) {
			records.add(new ShopItem(row));
		}
	}
}
