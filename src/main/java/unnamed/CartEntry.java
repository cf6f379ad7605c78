/*
 * Copies one cart row out of an XmlNode into public fields, all read once in the constructor;
 * being Serializable, whole entries can be stored or passed on as objects.
 */
package unnamed;

import java.io.Serializable;

/**
 * One item in the cart, as the cart list shows it.
 */
public final class CartEntry implements Serializable {
	public long itemId;
	public String shopName;
	public String name;
	public String imageUrl;
	public double price;
	public int count;
	public String status;
	public String time;
	public String discount;

	public CartEntry(XmlNode node) {
		itemId = node.getLong("ItemId");
		shopName = node.getText("ShopName");
		name = node.getText("Name");
		imageUrl = node.getText("ImageUrl");
		// This is the price of one piece; CartListAdapter multiplies it by count to show the row
		// total.
		price = node.getDouble("Price");
		count = node.getInt("Count");
		status = node.getText("Status");
		time = node.getText("Time");
		discount = node.getText("Discount");
	}
}
