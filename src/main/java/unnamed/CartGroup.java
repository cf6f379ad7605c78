package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the checkout list. A shop row has no name: its title, goods count, goods line and
 * subtotal, its info rows (Infos: Label, Type, Name; the freight row first) and its offers
 * (Promotions, CartItem rows), and note and discount texts shown when their type is not 0. A
 * named row is the shop's note row: its name and price and a note for the seller.
 */
public final class CartGroup implements Serializable {
	public int groupId;
	public String name;
	public String title;
	public int quantity;
	public String subtitle;
	public Amount priceInfo;
	public double price;
	public boolean hasPromotion;
	public int noteType;
	public String noteText;
	public int discountType;
	public String discountText;
	public ArrayList<XmlNode> infos;
	public ArrayList promotions = new ArrayList();

	public CartGroup(XmlNode node) {
		groupId = node.getInt("GroupId");
		name = node.getText("Name").length() == 0 ? null : node.getText("Name");
		title = node.getText("Title");
		quantity = node.getInt("Quantity");
		subtitle = node.getText("Subtitle");
		priceInfo = new Amount(node.getNode("PriceInfo"));
		price = node.getDouble("Price");
		hasPromotion = node.getBoolean("HasPromotion");
		noteType = node.getInt("NoteType");
		noteText = node.getText("NoteText");
		discountType = node.getInt("DiscountType");
		discountText = node.getText("DiscountText");
		infos = node.getList("Infos");
		for (XmlNode row : node.getList("Promotions")) {
			promotions.add(new CartItem(row));
		}
	}
}
