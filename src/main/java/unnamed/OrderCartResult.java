package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The checkout page of the cart (WsOrderCartConfirm): the cart rows it covers (CartId), the
 * order's one-time identity, the receiver (null without a default one; HasReceiver tells whether
 * any is saved), a link action, the currency symbol, goods total and freight, the list rows
 * (Groups) and the choices (Specs: SpecId, Name, Values of SpecItem rows).
 */
public final class OrderCartResult implements Serializable {
	public LoadResult status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem action;
	public String symbol;
	public double goodsTotal;
	public double freight;
	public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();
	public ArrayList<Spec> specs = new ArrayList<Spec>();

	public OrderCartResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		cartId = node.getText("CartId");
		orderIdentity = node.getText("OrderIdentity");
		hasReceiver = node.getBoolean("HasReceiver");
		receiver = node.getNode("Receiver").children.isEmpty() ? null : new ReceiverInfo(node.getNode("Receiver"));
		action = node.getNode("Action").children.isEmpty() ? null : new ActionItem(node.getNode("Action"));
		symbol = node.getText("Symbol");
		goodsTotal = node.getDouble("GoodsTotal");
		freight = node.getDouble("Freight");
		for (XmlNode row : node.getList("Groups")) {
			groups.add(new CartGroup(row));
		}
		for (XmlNode row : node.getList("Specs")) {
			specs.add(new Spec(row));
		}
	}

	/** One choice; it shows as its name and the value taken. */
	public static final class Spec implements Serializable {
		public int specId;
		public String name;
		public ArrayList<SpecItem> values = new ArrayList<SpecItem>();

		Spec(XmlNode node) {
			specId = node.getInt("SpecId");
			name = node.getText("Name");
			for (XmlNode row : node.getList("Values")) {
				values.add(new SpecItem(row));
			}
		}

		public String toString() {
			for (SpecItem value : values) {
				if (value.selected) {
					return name + ": " + value.name;
				}
			}
			return name;
		}
	}
}
