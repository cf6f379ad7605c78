package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The page for buying one item (WsOrderConfirm): the item, the receiver (null without a default
 * one; HasReceiver tells whether any is saved), the order's one-time identity, the sellers, the
 * coupons to choose from (CartItem rows, the first "use none"), the shop's link, the shop offer's
 * discount and the freight.
 */
public final class OrderSubmitResult implements Serializable {
	public LoadResult status;
	public BuyItem item;
	public ReceiverInfo receiver;
	public boolean hasReceiver;
	public String orderIdentity;
	public ArrayList sellers = new ArrayList();
	public ArrayList coupons = new ArrayList();
	public ActionItem shopAction;
	public double discount;
	public double freight;

	public OrderSubmitResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		item = new BuyItem(node.getNode("Item"));
		receiver = node.getNode("Receiver").children.isEmpty() ? null : new ReceiverInfo(node.getNode("Receiver"));
		hasReceiver = node.getBoolean("HasReceiver");
		orderIdentity = node.getText("OrderIdentity");
		for (XmlNode row : node.getList("Sellers")) {
			sellers.add(new OrderReceiver(row));
		}
		for (XmlNode row : node.getList("Coupons")) {
			coupons.add(new CartItem(row));
		}
		shopAction = new ActionItem(node.getNode("ShopAction"));
		discount = node.getDouble("Discount");
		freight = node.getDouble("Freight");
	}

	/** The item bought: ids, name and spec, unit price, count and stock. */
	public static final class BuyItem implements Serializable {
		public long itemId;
		public long skuId;
		public long shopId;
		public String name;
		public String sku;
		public Amount price;
		public int buyCount;
		public int stock;

		BuyItem(XmlNode node) {
			itemId = node.getLong("ItemId");
			skuId = node.getLong("SkuId");
			shopId = node.getLong("ShopId");
			name = node.getText("Name");
			sku = node.getText("Sku");
			price = new Amount(node.getNode("Price"));
			buyCount = node.getInt("BuyCount");
			stock = node.getInt("Stock");
		}
	}
}
