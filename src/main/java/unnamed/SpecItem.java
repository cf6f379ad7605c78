package unnamed;

import java.io.Serializable;

/**
 * One value of a checkout choice (a shop's coupons): its id, its name, whether it can be taken
 * (available 1, or 0 for "none" and coupons the spend does not reach) and what it adds to the
 * total (a coupon adds a negative amount).
 */
public final class SpecItem implements Serializable {
	public int valueId;
	public String name;
	public int available;
	public boolean selected;
	public Amount priceInfo;

	public SpecItem(XmlNode node) {
		valueId = node.getInt("ValueId");
		name = node.getText("Name");
		available = node.getInt("Available");
		priceInfo = new Amount(node.getNode("Price"));
	}

	public String toString() {
		return name;
	}
}
