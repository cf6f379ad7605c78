package unnamed;

import java.io.Serializable;

/**
 * One choice of a catalog: the name shown and the value sent.
 */
public final class CatalogItem implements Serializable {
	public String name;
	public String value;

	public CatalogItem(XmlNode node) {
		name = node.getText("Name");
		value = node.getText("Value");
	}
}
