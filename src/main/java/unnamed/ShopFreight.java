package unnamed;

/**
 * A shop's freight quote; type names the shop's freight row it belongs to.
 */
public final class ShopFreight {
	public int type;
	public FreightQuote quote;

	public ShopFreight(XmlNode node) {
		type = node.getInt("Type");
		quote = new FreightQuote(node.getNode("Quote"));
	}
}
