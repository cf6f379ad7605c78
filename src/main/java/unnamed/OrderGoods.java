package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods line of an order: the item, its SKU, price and count, the actions on it and the
 * action opening the item. In an order detail's list a line without goods id stands for the
 * order's summary row.
 */
public final class OrderGoods implements Serializable {
	public String goodsId;
	public String itemId = "";
	public String orderId = "";
	public String title = "";
	public String imageUrl = "";
	public String sku = "";
	public String marks = "";
	public Price price = new Price(0);
	public int count;
	public ArrayList actions = new ArrayList();
	public ActionItem action = new ActionItem();

	/** The summary row's stand-in. */
	public OrderGoods() {
	}

	public OrderGoods(XmlNode node) {
		goodsId = node.getText("GoodsId");
		itemId = node.getText("ItemId");
		orderId = node.getText("OrderId");
		title = node.getText("Title");
		imageUrl = node.getText("ImageUrl");
		sku = node.getText("Sku");
		marks = node.getText("Marks");
		price = new Price(node.getDouble("Price"));
		count = node.getInt("Count");
		actions = ActionItem.list(node.getList("Actions"));
		action = new ActionItem(node.getNode("Action"));
	}

	public static ArrayList list(ArrayList<XmlNode> rows) {
		ArrayList goods = new ArrayList();
		for (XmlNode row : rows) {
			goods.add(new OrderGoods(row));
		}
		return goods;
	}
}
