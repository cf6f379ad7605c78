package unnamed;

import java.io.Serializable;

/**
 * The summary row of an order's detail: a key with its value and a second key alone.
 */
public final class OrderSummary implements Serializable {
	public String firstKey;
	public String firstValue;
	public String secondKey;

	public OrderSummary(XmlNode node) {
		firstKey = node.getText("FirstKey");
		firstValue = node.getText("FirstValue");
		secondKey = node.getText("SecondKey");
	}
}
