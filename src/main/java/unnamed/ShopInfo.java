package unnamed;

import java.io.Serializable;

/**
 * A nearby shop location: as a list row its picture, name, hours, distance and discount badge
 * (promotionType 1); shown in detail also its phone, address, description, extent and the address
 * of its page.
 */
public final class ShopInfo implements Serializable {
	public int id;
	public String name;
	public String imageUrl;
	public String businessHours;
	public String distance;
	public int promotionType;
	public String phone;
	public String address;
	public String detail;
	public String extent;
	public String pageUrl;

	public ShopInfo(XmlNode node) {
		id = node.getInt("Id");
		name = node.getText("Name");
		imageUrl = node.getText("ImageUrl");
		businessHours = node.getText("BusinessHours");
		distance = node.getText("Distance");
		promotionType = node.getInt("PromotionType");
		phone = node.getText("Phone");
		address = node.getText("Address");
		detail = node.getText("Detail");
		extent = node.getText("Extent");
		pageUrl = node.getText("PageUrl");
	}
}
