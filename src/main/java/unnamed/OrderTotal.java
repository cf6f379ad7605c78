package unnamed;

import java.io.Serializable;

/**
 * The total line of an order's detail: its label and amount text.
 */
public final class OrderTotal implements Serializable {
	public String label;
	public String value;

	public OrderTotal(XmlNode node) {
		label = node.getText("Label");
		value = node.getText("Value");
	}
}
