/*
 * Parses the status from StatusInfo, then wraps each Items row as a CatalogItem, keeping the rows'
 * order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The choices of a catalog (/action/Catalog).
 */
public final class ListResult {
	public LoadResult status;
	public ArrayList items = new ArrayList();

	public ListResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode item : node.getList("Items")) {
			items.add(new CatalogItem(item));
		}
	}
}
