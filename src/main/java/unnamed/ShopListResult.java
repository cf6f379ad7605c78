package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of nearby shops (ShopInfo), its paging (null when the reply has none), the cities to
 * choose from and a note on the result for the user (info, may be empty).
 */
public final class ShopListResult implements Serializable {
	public LoadResult status;
	public PageInfo pageInfo;
	public ArrayList shops = new ArrayList();
	public ArrayList cities;
	public String info;

	public ShopListResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		pageInfo = node.getNode("PageInfo").children.isEmpty() ? null : new PageInfo(node.getNode("PageInfo"));
		for (XmlNode row : node.getList("Shops")) {
			shops.add(new ShopInfo(row));
		}
		cities = CityItem.list(node.getList("Cities"));
		info = node.getText("Info");
	}
}
