package unnamed;

import java.io.Serializable;

/**
 * Another item of the same shop, shown on the detail page with the action that opens it.
 */
public final class RelatedItem implements Serializable {
	public String name;
	public ActionItem action;

	public RelatedItem(XmlNode node) {
		name = node.getText("Name");
		action = new ActionItem(node.getNode("Action"));
	}
}
