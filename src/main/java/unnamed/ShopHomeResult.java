package unnamed;

import java.io.Serializable;

/**
 * A shop's home (wsindex): the shop's name, shown as the page's title. Its items are searched
 * for by the page itself.
 */
public final class ShopHomeResult implements Serializable {
	public LoadResult status;
	public String name;

	public ShopHomeResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		name = node.getText("Name");
	}
}
