package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in my orders: its shop and seller, state text, total, goods and the actions offered.
 */
public final class MyOrderGroup implements Serializable {
	public int id;
	public String sellerId;
	public String shopName;
	public String statusText;
	public Price totalPrice;
	public ArrayList goods;
	public ArrayList actions;

	public MyOrderGroup(XmlNode node) {
		id = node.getInt("Id");
		sellerId = node.getText("SellerId");
		shopName = node.getText("ShopName");
		statusText = node.getText("StatusText");
		totalPrice = new Price(node.getDouble("TotalPrice"));
		goods = OrderGoods.list(node.getList("Goods"));
		actions = ActionItem.list(node.getList("Actions"));
	}
}
