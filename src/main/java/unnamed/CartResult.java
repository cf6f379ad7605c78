package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart: one CartEntry per item, under Items.
 */
public final class CartResult implements Serializable {
	public LoadResult status;
	public ArrayList items = new ArrayList();

	public CartResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		for (XmlNode row : node.getList("Items")) {
			items.add(new CartEntry(row));
		}
	}
}
