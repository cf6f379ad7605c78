package unnamed;

/**
 * How many pieces the user's cart holds (WsShopCartListSimple).
 */
public final class CartCountResult {
	public LoadResult status;
	public int count;

	public CartCountResult(XmlNode node) {
		status = new LoadResult(node.getNode("StatusInfo"));
		count = node.getInt("Count");
	}
}
